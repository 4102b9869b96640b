/*
 * Room database holding three tables, for shops with badges, added-money records and cached shops,
 * each reached through its own DAO.
 */
package net.jalvono.trendypalbusinesslogic.repository.local_db

import androidx.room.Database
import androidx.room.RoomDatabase
import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoney
import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoneyDao
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadge
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadgeDao
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopCache
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopsCacheDao

/**
 * When version changes, Room needs a migration or a destructive fallback on the builder to open an
 * older database; exportSchema false skips writing schema files.
 */
@Database(
    entities = [ShopWithBadge::class, AddMoney::class, ShopCache::class],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun shopWithBadgeDao(): ShopWithBadgeDao
    abstract fun addMoneyDao(): AddMoneyDao
    abstract fun shopsCacheDao(): ShopsCacheDao
}
