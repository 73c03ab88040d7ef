/*
 * Holds local inventory items with their categories. refreshItems replaces the table, the
 * subscribe methods stream all items or only those with one status, getItems reads them once, and
 * two delete methods remove items by id.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.InventoryLocalItemEntity
import ru.x5.mrm.database.entities.wrapper.InventoryLocalItemWithCategory

@Dao
interface InventoryLocalDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(items: List<InventoryLocalItemEntity>)

    @Query("DELETE FROM inventory_local_item")
    suspend fun nukeInventoryLocalTable()

    @Transaction
    @Query("SELECT * FROM inventory_local_item")
    fun subscribeOnItems(): Flow<List<InventoryLocalItemWithCategory>>

    /**
     * Emits again after writes to the table, and each list holds only rows whose integer status
     * column equals state.
     */
    @Transaction
    @Query("SELECT * FROM inventory_local_item WHERE status = :state")
    fun subscribeOnStateItems(state: Int): Flow<List<InventoryLocalItemWithCategory>>

    @Transaction
    @Query("SELECT * FROM inventory_local_item")
    suspend fun getItems(): List<InventoryLocalItemWithCategory>

    @Transaction
    suspend fun refreshItems(items: List<InventoryLocalItemEntity>) {
        nukeInventoryLocalTable()
        insertItems(items)
    }

    /**
     * This method is not suspend, so it runs on the caller's thread. An empty list deletes
     * nothing.
     */
    @Query("DELETE FROM inventory_local_item WHERE id in (:itemIds)")
    fun deleteInventoryLocalItemsByIds(itemIds: List<String>)

    @Query("DELETE FROM inventory_local_item WHERE id = :itemId")
    suspend fun deleteInventoryLocalItemById(itemId: String)
}
