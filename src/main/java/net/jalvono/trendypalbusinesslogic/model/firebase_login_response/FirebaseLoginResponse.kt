/*
 * Sealed root of the login outcomes, so a when over it can be exhaustive.
 */
package net.jalvono.trendypalbusinesslogic.model.firebase_login_response

sealed class FirebaseLoginResponse
