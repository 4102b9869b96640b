/*
 * Exposes an item's integer orientation, which DoubleItem uses to pick its validation rule.
 */
package net.jalvono.trendypalbusinesslogic.model.form.item

interface DoubleItemInterface {
    val orientation: Int
}
