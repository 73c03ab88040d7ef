/*
 * Stores inner marking receipts in Room: refresh swaps the whole table, getAllFlow streams
 * receipts newest first by receive_date, and getWithProductsFlow streams one receipt with its
 * products, or null when the id is absent.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.InnerMarkingReceiptEntity
import ru.x5.mrm.database.entities.wrapper.InnerMarkingReceiptWithProductsWrapper

@Dao
interface InnerMarkingReceiptDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<InnerMarkingReceiptEntity>)

    @Query("DELETE FROM inner_marking_receipt")
    suspend fun nukeAll()

    /**
     * Delete and insert run in one transaction, so if the insert fails the delete is rolled back
     * too.
     */
    @Transaction
    suspend fun refresh(entities: List<InnerMarkingReceiptEntity>) {
        nukeAll()
        insert(entities)
    }

    @Query("SELECT * FROM inner_marking_receipt ORDER BY receive_date DESC")
    fun getAllFlow(): Flow<List<InnerMarkingReceiptEntity>>

    @Transaction
    @Query("SELECT * FROM inner_marking_receipt WHERE id = :receiptId")
    fun getWithProductsFlow(receiptId: String): Flow<InnerMarkingReceiptWithProductsWrapper?>
}
