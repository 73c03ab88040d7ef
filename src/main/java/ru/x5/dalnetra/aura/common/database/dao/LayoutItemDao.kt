/*
 * Keeps the layout item table and a layout mode table. Items are replaced wholesale, or removed
 * and given a new state by productId, and both tables can be watched as Flows.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.LayoutItemEntity
import ru.x5.dalnetra.aura.common.database.entities.LayoutModeEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.LayoutItemWithCategory

@Dao
@Deprecated("")
interface LayoutItemDao {
    /**
     * Delete and insert share one transaction, so a failing insert leaves the old items in place.
     */
    @Transaction
    suspend fun updateItems(items: List<LayoutItemEntity>) {
        nukeLayoutTable()
        insertItems(items)
    }

    /**
     * Transaction makes the item rows and their related category rows come from one consistent
     * read.
     */
    @Transaction
    @Query("SELECT * FROM LayoutItemEntity")
    fun subscribeOnItems(): Flow<List<LayoutItemWithCategory>>

    @Query("DELETE FROM LayoutItemEntity")
    suspend fun nukeLayoutTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(list: List<LayoutItemEntity>)

    /**
     * Matches productId rather than the row key, so every row for that product is removed.
     */
    @Query("DELETE FROM LayoutItemEntity WHERE productId =:itemId")
    suspend fun deleteLayoutItemById(itemId: String)

    @Query("DELETE FROM LayoutItemEntity WHERE productId IN (:itemIds)")
    suspend fun deleteLayoutItemsByIds(itemIds: List<String>)

    @Query("SELECT * FROM LayoutModeEntity")
    fun subscribeOnMode(): Flow<List<LayoutModeEntity>>

    @Query("UPDATE LayoutItemEntity SET itemState = :state WHERE productId =:itemId")
    suspend fun changeItemState(itemId: String, state: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addOrUpdateMode(mode: LayoutModeEntity)
}
