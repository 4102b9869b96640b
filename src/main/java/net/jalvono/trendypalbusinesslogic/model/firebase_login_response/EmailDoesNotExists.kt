/*
 * Login outcome carrying no data; one subclass of the sealed FirebaseLoginResponse.
 */
package net.jalvono.trendypalbusinesslogic.model.firebase_login_response

class EmailDoesNotExists: FirebaseLoginResponse()
