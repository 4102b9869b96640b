/*
 * Wraps a Shop; equality falls to SealedShop, which compares the wrapped shop's documentId.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

class ShopCanBeShared(val shop: Shop) :
    SealedShop() {
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
}
