package net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ShopsCacheDao {

    @Insert
    fun insertShop(shopAsJson: ShopCache)

    @Insert
    fun insertAllShopsList(shopList: List<ShopCache>)

    /**
     * An empty table gives an empty list, and with no ORDER BY the row order is not fixed.
     */
    @Query("SELECT * FROM cache_shops_table")
    fun getAllCachedShops(): List<ShopCache>

    @Query("DELETE FROM cache_shops_table")
    fun deleteAllCachedShops()

}
