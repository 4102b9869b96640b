package net.jalvono.trendypalbusinesslogic.model.shop

sealed class SealedShop {
    /**
     * @receiver - If Shop has been selected, compare it to previously selected shop.
     * @param sealedShopSelected - Shop that has just now been selected.
     * @return True if both shops' ids are equal. False if they're not or Shop hasn't been selected.
     */
    override infix fun equals(sealedShopSelected: Any?): Boolean {
        // Any other type gives an empty id, but it is never compared: a non-SealedShop argument
        // returns false below.
        val shopThatHasJustNowBeenSelected =
            when (sealedShopSelected) {
                is Shop -> sealedShopSelected.documentId
                is ShopCanBeShared -> sealedShopSelected.shop.documentId
                is ShopWithCashBack -> sealedShopSelected.shop.documentId
                else -> ""
            }
        // No else branch, so adding a SealedShop subclass requires a new branch here.
        val previouslySelectedShop =
            when (this) {
                is Shop -> this.documentId
                is ShopCanBeShared -> this.shop.documentId
                is ShopWithCashBack -> this.shop.documentId
            }

        // Any two SealedShop values with the same documentId are equal here, whatever wrapper each
        // one is.
        if (sealedShopSelected is SealedShop) {
            return previouslySelectedShop == shopThatHasJustNowBeenSelected
        }
        return false
    }
}
