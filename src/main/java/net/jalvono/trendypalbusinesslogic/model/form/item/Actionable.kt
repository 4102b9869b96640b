/*
 * Declares two getters, each returning a String, that any implementing form item must provide.
 */
package net.jalvono.trendypalbusinesslogic.model.form.item

interface Actionable {
    fun getItemAction(): String
    fun getSendableParam(): String
}
