/*
 * Sealed result type of an email and password signup check, matched by subclass.
 */
package net.jalvono.trendypalbusinesslogic.model.validate_email_password_singup

sealed class ValidateEmailPasswordSingup {
}
