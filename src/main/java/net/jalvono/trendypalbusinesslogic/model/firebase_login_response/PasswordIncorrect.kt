/*
 * Data-free FirebaseLoginResponse subclass, told apart from the others by type checks.
 */
package net.jalvono.trendypalbusinesslogic.model.firebase_login_response

class PasswordIncorrect: FirebaseLoginResponse()
