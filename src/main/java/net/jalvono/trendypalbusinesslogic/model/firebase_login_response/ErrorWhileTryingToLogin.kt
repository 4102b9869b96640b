/*
 * Login outcome subclass that keeps the failure's error message as a string.
 */
package net.jalvono.trendypalbusinesslogic.model.firebase_login_response

class ErrorWhileTryingToLogin(val errorMessage: String): FirebaseLoginResponse()
