/*
 * Keeps a local table of bags waiting for receipt. Callers observe it as a Flow and refresh it
 * wholesale through replaceAll.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FivePostBagWaitingReceiptEntity

@Dao
interface FivePostBagsWaitingReceiptDao {

    @Transaction
    @Query("SELECT * FROM five_post_bag_waiting_receipt_table")
    fun loadBagsWaitingForReceipt(): Flow<List<FivePostBagWaitingReceiptEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<FivePostBagWaitingReceiptEntity>)

    @Query("DELETE FROM five_post_bag_waiting_receipt_table")
    suspend fun nukeTable()

    /**
     * Both steps commit together, so a failing insert rolls back the delete. An empty list leaves
     * the table empty.
     */
    @Transaction
    suspend fun replaceAll(items: List<FivePostBagWaitingReceiptEntity>) {
        nukeTable()
        insert(items)
    }
}
