/*
 * Valid result of the signup check; it has no data, so only its type matters.
 */
package net.jalvono.trendypalbusinesslogic.model.validate_email_password_singup

class ValidateEmailPasswordValid():ValidateEmailPasswordSingup() {
}
