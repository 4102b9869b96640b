/*
 * Recursively applies one typeface to every TextView in a view tree, visiting ViewGroup children
 * depth-first.
 */
@file:JvmName("AddCreditCardFragmentKt")

package net.jalvono.customerapplication.credit_card_manegment_screen.fragments.add_credit_card_gragment

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

fun setTypeface(tf: Typeface, v: View) {
    if (v is TextView)
        v.typeface = tf
    if (v is EditText)
        v.typeface = tf
    else if (v is ViewGroup) {
        val group = v as ViewGroup
        // Children are visited by index; an empty group simply ends that branch.
        for (i in 0 until group.childCount) {
            setTypeface(tf, group.getChildAt(i))
        }
    }
}
