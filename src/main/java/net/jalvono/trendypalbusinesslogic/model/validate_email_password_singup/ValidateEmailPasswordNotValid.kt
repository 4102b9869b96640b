/*
 * Invalid result of the signup check, with optional param and message strings.
 */
package net.jalvono.trendypalbusinesslogic.model.validate_email_password_singup

class ValidateEmailPasswordNotValid(val param:String="",val message:String=""): ValidateEmailPasswordSingup() {
}
