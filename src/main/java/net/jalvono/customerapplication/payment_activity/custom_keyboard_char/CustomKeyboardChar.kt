/*
 * Sealed base type shared by the custom keyboard's key action classes.
 */
package net.jalvono.customerapplication.payment_activity.custom_keyboard_char

sealed class CustomKeyboardChar
