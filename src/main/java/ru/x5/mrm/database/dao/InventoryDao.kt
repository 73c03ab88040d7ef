/*
 * Keeps the inventory table in Room. refresh replaces all rows, insertOrUpdate writes one row, and
 * two flows observe the inventories and one inventory with its positions.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.InventoryEntity
import ru.x5.mrm.database.entities.wrapper.InventoryWithPositionsWrapper

@Dao
interface InventoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<InventoryEntity>)

    @Query("DELETE FROM inventory")
    suspend fun nukeInventoryTable()

    /**
     * Rows whose updated_at is NULL are left out of this stream.
     */
    @Query("SELECT * FROM inventory WHERE updated_at IS NOT NULL")
    fun subscribeOnInventories(): Flow<List<InventoryEntity>?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(entity: InventoryEntity)

    @Transaction
    @Query("SELECT * FROM inventory WHERE id = :inventoryId")
    fun subscribeOnInventoryWithPositions(inventoryId: Long): Flow<InventoryWithPositionsWrapper?>

    /**
     * Delete and insert run as one transaction. An empty list leaves the table empty.
     */
    @Transaction
    suspend fun refresh(entities: List<InventoryEntity>) {
        nukeInventoryTable()
        insert(entities)
    }
}
