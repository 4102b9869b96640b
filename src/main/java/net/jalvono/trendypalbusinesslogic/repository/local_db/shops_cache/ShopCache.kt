/*
 * One cached shop stored as a JSON string; Room assigns the id when it is 0.
 */
package net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cache_shops_table")
data class ShopCache(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val shopAsJson: String = ""
)
