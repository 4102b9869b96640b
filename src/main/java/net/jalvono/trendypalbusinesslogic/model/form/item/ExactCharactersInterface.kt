/*
 * Lets callers turn on exact-length validation and set the required character count in one call.
 */
package net.jalvono.trendypalbusinesslogic.model.form.item

interface ExactCharactersInterface {
    fun setExactCharacters(isExactCharacters: Boolean, numberOfExactCharacters: Int)
}
