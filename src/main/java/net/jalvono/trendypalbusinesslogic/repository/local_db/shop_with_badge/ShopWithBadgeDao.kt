/*
 * Writes and watches the badged-shop table; to replace its contents, clear it with
 * deleteAllShopWithBadge first, because a duplicate shopId aborts the insert.
 */
package net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ShopWithBadgeDao {

    @Insert
    fun insertShop(shop: ShopWithBadge)

    @Insert
    fun insertAllShopsList(shopList: List<ShopWithBadge>)

    /**
     * The LiveData emits the full list again whenever Room sees this table change.
     */
    @Query("SELECT * FROM shop_with_badge_table")
    fun getAllShopWithBadge(): LiveData<List<ShopWithBadge>>

    @Query("DELETE FROM shop_with_badge_table")
    fun deleteAllShopWithBadge()

}
