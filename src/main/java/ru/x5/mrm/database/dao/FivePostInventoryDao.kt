/*
 * Stores the inventory, its parcels and a separate list of unscanned parcels. Readers observe
 * Flows filtered to inventories in PROCESSING status, either alone or wrapped with their parcels.
 * Writers replace the inventory through insert(wrapper) and the unscanned list through
 * replaceAllUnscannedParcelEntities. Each of these writers clears its table before inserting, all
 * within one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.database.entities.FivePostInventoryParcelEntity
import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.mrm.database.entities.wrapper.FivePostInventoryWrapper

@Dao
interface FivePostInventoryDao {

    /**
     * The transaction makes the wrapper come from one consistent read rather than from separate
     * snapshots.
     */
    @Transaction
    @Query("SELECT * FROM five_post_inventory_table WHERE status = 'PROCESSING'")
    fun loadActiveInventoryWithParcels(): Flow<FivePostInventoryWrapper>

    @Transaction
    @Query("SELECT * FROM five_post_inventory_table WHERE status = 'PROCESSING'")
    fun loadActiveInventory(): Flow<FivePostInventoryEntity>

    @Query("SELECT * FROM five_post_inventory_unscanned_parcel_table")
    fun loadUnscannedParcels(): Flow<List<FivePostInventoryUnscannedParcelEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnscannedParcelEntities(list: List<FivePostInventoryUnscannedParcelEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: FivePostInventoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInventoryParcelEntities(list: List<FivePostInventoryParcelEntity>)

    @Query("DELETE FROM five_post_inventory_table")
    suspend fun nukeTableCascaded()

    @Query("DELETE FROM five_post_inventory_unscanned_parcel_table")
    suspend fun nukeUnscannedParcelsTable()

    /**
     * An empty list leaves the unscanned table empty.
     */
    @Transaction
    suspend fun replaceAllUnscannedParcelEntities(list: List<FivePostInventoryUnscannedParcelEntity>) {
        nukeUnscannedParcelsTable()
        insertUnscannedParcelEntities(list)
    }


    /**
     * Deletes every inventory row, whatever its status, before writing the new inventory and then
     * its parcel list.
     */
    @Transaction
    suspend fun insert(inventoryWrapper: FivePostInventoryWrapper) {
        nukeTableCascaded()
        insert(inventoryWrapper.inventory)
        insertInventoryParcelEntities(inventoryWrapper.parcels)
    }
}
