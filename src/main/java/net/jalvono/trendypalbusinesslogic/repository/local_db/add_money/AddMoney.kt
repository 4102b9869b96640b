/*
 * Room table holding one pending amount of money to add for each user, keyed by the
 * caller-supplied userId.
 */
package net.jalvono.trendypalbusinesslogic.repository.local_db.add_money

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "add_money_table")
data class AddMoney(
    @PrimaryKey(autoGenerate = false) var userId: String = "",
    var amountOfMoneyToAdd: Double = 0.0
)
