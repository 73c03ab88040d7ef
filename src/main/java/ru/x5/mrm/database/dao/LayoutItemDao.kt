/*
 * Declares Room access to layout items and layout modes. Items can be replaced in bulk, deleted by
 * id, or switched to another state, and subscribeOnItems exposes only items in state 1 or with no
 * state. Modes are read as a flow and written with replace-on-conflict.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.LayoutItemEntity
import ru.x5.mrm.database.entities.LayoutModeEntity
import ru.x5.mrm.database.entities.wrapper.LayoutItemWithCategory

@Dao
interface LayoutItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(list: List<LayoutItemEntity>)

    @Query("DELETE FROM layout_item")
    suspend fun nukeLayoutTable()

    @Query("DELETE FROM layout_item WHERE id=:itemId")
    suspend fun deleteLayoutItemById(itemId: String)

    @Query("DELETE FROM layout_item WHERE id IN (:itemIds)")
    suspend fun deleteLayoutItemsByIds(itemIds: List<String>)

    @Query("UPDATE layout_item SET item_state=:state WHERE id=:itemId")
    suspend fun changeItemState(itemId: String, state: Int)

    /**
     * Runs the wipe and the insert in one transaction. Observers never see the table empty in
     * between, and a failed insert rolls back the delete.
     */
    @Transaction
    suspend fun updateItems(items: List<LayoutItemEntity>) {
        nukeLayoutTable()
        insertItems(items)
    }

    /**
     * The wrapper type pulls related rows with extra queries, so the transaction keeps them
     * consistent with the item rows.
     */
    @Transaction
    @Query("SELECT * FROM layout_item WHERE (item_state=1 OR item_state IS NULL)")
    fun subscribeOnItems() : Flow<List<LayoutItemWithCategory>>

    @Query("SELECT * FROM layout_mode")
    fun subscribeOnMode() : Flow<List<LayoutModeEntity>>

    /**
     * A mode with an existing key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addOrUpdateMode(mode: LayoutModeEntity)
}
