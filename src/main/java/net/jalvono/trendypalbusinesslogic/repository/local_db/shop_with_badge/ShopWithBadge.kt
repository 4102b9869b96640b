/*
 * Room table of shops keyed by shopId, each holding a badge string plus the referring user's image
 * and name.
 */
package net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shop_with_badge_table")
data class ShopWithBadge(
        @PrimaryKey(autoGenerate = false) var shopId: String = "",
        var badge: String = "",
        var referringUserExpansionImage: String = "",
        var referringUserExpansionName: String = ""
)
