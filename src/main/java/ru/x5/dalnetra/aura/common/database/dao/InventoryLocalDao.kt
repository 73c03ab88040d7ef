/*
 * Room DAO for the inventory_local table, whose reads return items wrapped with their category.
 * Inserts replace rows on a key conflict. Two queries give observable Flows, one of them filtered
 * by status, and getItems makes a one-shot read of the rows with status 0. Deletes go by one id,
 * by a list of ids, or clear the whole table.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.InventoryLocalItemWithCategory

@Dao
@Deprecated("")
interface InventoryLocalDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(list: List<InventoryLocalItemEntity>)

    @Transaction
    @Query("SELECT * FROM inventory_local WHERE inventory_local.status == :state ORDER BY inventory_local.status DESC")
    fun subscribeOnStateItems(state: Int): Flow<List<InventoryLocalItemWithCategory>>

    @Transaction
    @Query("SELECT * FROM inventory_local")
    fun subscribeOnItems(): Flow<List<InventoryLocalItemWithCategory>>

    @Transaction
    @Query("SELECT * FROM inventory_local WHERE inventory_local.status == 0 ORDER BY inventory_local.status DESC")
    suspend fun getItems(): List<InventoryLocalItemWithCategory>

    @Query("DELETE FROM inventory_local WHERE id = :itemId")
    suspend fun deleteInventoryLocalItemById(itemId: String)

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM inventory_local WHERE id IN (:itemIds)")
    suspend fun deleteInventoryLocalItemsByIds(itemIds: List<String>)

    @Query("DELETE FROM inventory_local")
    suspend fun nukeInventoryLocalTable()

    /**
     * Deletes every row before inserting, so the table ends holding only the given items; an empty
     * list leaves it empty, and a failed insert rolls back the delete.
     */
    @Transaction
    suspend fun refreshItems(items: List<InventoryLocalItemEntity>) {
        nukeInventoryLocalTable()
        insertItems(items)
    }
}
