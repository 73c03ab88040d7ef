/*
 * Room data access for a five-post inventory and its unscanned parcels, which are kept in two
 * tables. Reads are Flows that emit again when their table changes, and writes are suspend
 * functions that either replace on conflict or delete whole tables.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryUnscannedParcelEntity

@Dao
public interface FivePostInventoryDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insert(entity: FivePostInventoryEntity)

  /**
   * LIMIT 1 yields at most one inventory, and the Flow emits null while the table is empty.
   */
  @Query("SELECT * FROM five_post_inventory_table LIMIT 1")
  public fun loadActiveInventory(): Flow<FivePostInventoryEntity?>

  @Query("SELECT * FROM five_post_inventory_unscanned_parcel_table")
  public fun loadUnscannedParcels(): Flow<List<FivePostInventoryUnscannedParcelEntity>>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertUnscannedParcelEntities(list: List<FivePostInventoryUnscannedParcelEntity>)

  /**
   * Clears the unscanned parcel table and inserts the new list in one transaction, so a failed
   * insert also undoes the delete.
   */
  @Transaction
  public suspend fun replaceAllUnscannedParcelEntities(list: List<FivePostInventoryUnscannedParcelEntity>) {
    nukeUnscannedParcelsTable()
    insertUnscannedParcelEntities(list)
  }

  @Query("DELETE FROM five_post_inventory_unscanned_parcel_table")
  public suspend fun nukeUnscannedParcelsTable()

  @Query("DELETE FROM five_post_inventory_table")
  public suspend fun nukeTableCascaded()
}
