/*
 * On each dismiss event it gets, this listener dismisses the AlertDialog it was built with.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

class DialogDismissListener(private val dialog: AlertDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // The this. prefix selects the stored field; the shadowing dialog parameter is never used.
        this.dialog.dismiss()
    }
}
