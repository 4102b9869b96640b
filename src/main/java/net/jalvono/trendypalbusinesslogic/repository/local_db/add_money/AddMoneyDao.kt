/*
 * Stores, looks up and removes a user's pending add-money row, with one row for each userId.
 */
package net.jalvono.trendypalbusinesslogic.repository.local_db.add_money

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AddMoneyDao {

    /**
     * Uses the default abort strategy, so inserting a second row for an existing userId throws.
     */
    @Insert
    fun insertAddMoney(addMoney: AddMoney)

    @Query("SELECT * FROM add_money_table WHERE userId = :id")
    fun findByUserId(id: String): AddMoney?

    @Query("DELETE FROM add_money_table WHERE userId = :id")
    fun deleteByUserId(id: String)

}
