/*
 * Signs the current user out of Firebase, then runs the supplied function.
 */
package net.jalvono.trendypalbusinesslogic.repository

import com.google.firebase.auth.FirebaseAuth

internal class SignOutAndRun(private val function: () -> Unit) : () -> Unit {
    override fun invoke() {

        this.signOutAndNotify()

    }

    private fun signOutAndNotify() {
        FirebaseAuth.getInstance().signOut()
        function.invoke()
    }


}
