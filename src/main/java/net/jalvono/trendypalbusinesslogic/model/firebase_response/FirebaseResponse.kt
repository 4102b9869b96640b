/*
 * Closed set of outcome types a Firebase operation can report.
 */
package net.jalvono.trendypalbusinesslogic.model.firebase_response

sealed class FirebaseResponse
