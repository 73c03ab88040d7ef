/*
 * Room data access for inventory position rows. Two Flow queries re-emit whenever the table
 * changes, and refresh swaps one inventory's positions for a new list inside a single transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.InventoryPositionEntity
import ru.x5.mrm.database.entities.wrapper.InventoryWithPositionsWrapper

@Dao
interface InventoryPositionDao {

  @Transaction
  @Query("SELECT * FROM inventory_positions WHERE inventory_id = :inventoryId ORDER BY id ASC")
  fun subscribeOnInventoryWithPositions(inventoryId: Long): Flow<InventoryWithPositionsWrapper>

  @Transaction
  @Query("SELECT * FROM inventory_positions WHERE id = :positionId")
  fun subscribeOnPositionById(positionId: Long): Flow<InventoryPositionEntity>

  @Query("DELETE FROM inventory_positions WHERE inventory_id = :inventoryId")
  suspend fun nukeInventoryPositionTable(inventoryId: Long)

  /**
   * Rows whose primary key already exists are overwritten instead of failing the insert.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(entities: List<InventoryPositionEntity>)

  @Transaction
  suspend fun refresh(inventoryId: Long, entities: List<InventoryPositionEntity>) {
    nukeInventoryPositionTable(inventoryId)
    insert(entities)
  }

  @Query("SELECT * FROM inventory_positions WHERE id = :positionId")
  suspend fun getPositionById(positionId: Long): InventoryPositionEntity
}
