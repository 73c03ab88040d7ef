/*
 * Room access to the inner_marking_product table, looked up by receipt and PLU: a bulk insert that
 * overwrites key conflicts, a one-shot and an observed lookup, a single-row update, and a
 * transactional wipe-and-reload.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.InnerMarkingProductEntity

@Dao
interface InnerMarkingProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<InnerMarkingProductEntity>)

    /**
     * When several rows match, the single returned entity is the first in position order.
     */
    @Query("SELECT * FROM inner_marking_product WHERE plu = :plu AND receiptId = :receiptId ORDER BY position")
    suspend fun getByPlu(receiptId: String, plu: String): InnerMarkingProductEntity

    /**
     * Emits null while no row matches, and re-emits after table changes.
     */
    @Query("SELECT * FROM inner_marking_product WHERE plu = :plu AND receiptId = :receiptId ORDER BY position")
    fun getFlow(receiptId: String, plu: String): Flow<InnerMarkingProductEntity?>

    @Update
    suspend fun update(entity: InnerMarkingProductEntity)

    // Replaces all stored rows with the given list.
    @Transaction
    suspend fun refresh(entities: List<InnerMarkingProductEntity>) {
        // Deleting first then inserting inside one transaction means a failed insert rolls back
        // the delete too.
        nukeAll()
        insert(entities)
    }

    @Query("DELETE FROM inner_marking_product")
    suspend fun nukeAll()
}
