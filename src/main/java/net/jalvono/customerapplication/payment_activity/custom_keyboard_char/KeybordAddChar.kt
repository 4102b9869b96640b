/*
 * CustomKeyboardChar variant that carries one string, str, as its payload.
 */
package net.jalvono.customerapplication.payment_activity.custom_keyboard_char

class KeybordAddChar(val str : String) : CustomKeyboardChar() {
}
