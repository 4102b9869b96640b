/*
 * CustomKeyboardChar variant that carries no data at all.
 */
package net.jalvono.customerapplication.payment_activity.custom_keyboard_char

class KeyboardNothing() : CustomKeyboardChar() {
}
