/*
 * A click handler that runs the supplied function and then closes the given AlertDialog.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.view.View

import androidx.appcompat.app.AlertDialog

class ActivateThenDismissListener(
    private val functionToActivate: () -> Unit,
    private val dialog: AlertDialog
) : View.OnClickListener {
    /**
     * Dismissal comes after invoking, so if the function throws, the dialog stays open.
     */
    override fun onClick(v: View?) {
        // Activate the function
        functionToActivate.invoke()

        // Then dismiss the dialog
        dialog.dismiss()
    }
}
