/*
 * Payload-free CustomKeyboardChar variant, told apart from KeyboardNothing only by type.
 */
package net.jalvono.customerapplication.payment_activity.custom_keyboard_char

class KeybordDelete() : CustomKeyboardChar() {
}
