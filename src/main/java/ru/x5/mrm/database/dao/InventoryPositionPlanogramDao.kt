/*
 * Room data access for the planograms attached to one inventory position. It offers a Flow of the
 * position with its planogram list, a per-position delete-and-insert refresh, and a direct update
 * of the position's stock.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.InventoryPositionPlanogramEntity
import ru.x5.mrm.database.entities.wrapper.InventoryPositionWithPlanogramListWrapper

@Dao
interface InventoryPositionPlanogramDao {

  @Transaction
  @Query("SELECT * FROM inventory_positions WHERE id = :positionId")
  fun subscribeOnInventoryPositionWithPlanogramList(positionId: Long): Flow<InventoryPositionWithPlanogramListWrapper?>

  @Query("DELETE FROM inventory_position_planograms WHERE position_id = :positionId")
  suspend fun nukeInventoryPositionPlanogramTableByPositionId(positionId: Long)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(entities: List<InventoryPositionPlanogramEntity>)

  @Transaction
  suspend fun refreshPlanogramList(positionId: Long, entities: List<InventoryPositionPlanogramEntity>) {
    nukeInventoryPositionPlanogramTableByPositionId(positionId)
    insert(entities)
  }

  @Query(
    "UPDATE inventory_positions " +
            "SET stock = :stock " +
            "WHERE id = :positionId"
  )
  /**
   * A null stock writes NULL into the column.
   */
  suspend fun updatePositionStock(positionId: Long, stock: Float?)
}
