/*
 * Declares Room access to write-off items and their stacks, kept in the tables writeoff_item and
 * write_off_item_stack. Reads return Flows built on a NATURAL JOIN, which pairs rows on every
 * column name the two tables share. Combined writes and deletes are wrapped in transactions so
 * both tables change together. Those deletes always clear stacks before the items they belong to.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.WriteOffItemEntity
import ru.x5.mrm.database.entities.WriteOffItemStackEntity
import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks

@Dao
interface WriteOffItemDao {
    /**
     * LIMIT 1 yields at most one joined row; the Flow emits null when no item with this plu has a
     * matching stack.
     */
    @Query("SELECT * FROM writeoff_item NATURAL JOIN write_off_item_stack WHERE writeoff_item.plu = :plu LIMIT 1")
    fun subscribeOnItemWithStacksByPlu(plu: String): Flow<WriteOffItemWithStacks?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItemsSuspend(items: List<WriteOffItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItemStacksSuspend(stacks: List<WriteOffItemStackEntity>)

    /**
     * Uses an insert with REPLACE, so it also creates the row when no item with that key exists
     * yet.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateItem(itemEntity: WriteOffItemEntity)

    /**
     * Items are written before their flattened stacks in one transaction; if either insert fails,
     * neither is kept.
     */
    @Transaction
    suspend fun insertItemsWithStacksSuspend(entities: List<WriteOffItemWithStacks>) {
        insertItemsSuspend(entities.map { it.item })
        insertItemStacksSuspend(entities.map { it.stacks }.flatten())
    }

    /**
     * DISTINCT collapses the repeated item rows that the join produces when an item has several
     * stacks.
     */
    @Transaction
    @Query("SELECT DISTINCT writeoff_item.* FROM writeoff_item NATURAL JOIN write_off_item_stack")
    fun subscribeOnItemsWithStacks(): Flow<List<WriteOffItemWithStacks>>

    /**
     * Updates every row with this plu; no match changes nothing.
     */
    @Query("UPDATE writeoff_item SET status_id = :statusId WHERE plu = :plu")
    suspend fun setStatus(plu: String, statusId: Int)

    @Query("UPDATE writeoff_item SET chosen_reason_code = :chosenReasonCode WHERE plu = :plu")
    suspend fun setChosenReason(plu: String, chosenReasonCode: String)

    @Query("SELECT * FROM writeoff_item WHERE plu = :plu LIMIT 1")
    suspend fun getItemByPlu(plu: String): WriteOffItemEntity?

    @Query("DELETE FROM write_off_item_stack")
    suspend fun nukeWriteOffItemStackTable()

    @Query("DELETE FROM writeoff_item")
    suspend fun nukeWriteOffItemTable()

    /**
     * The list expands to one bound value per id; an empty list deletes nothing.
     */
    @Query("DELETE FROM write_off_item_stack WHERE item_item_id IN (:itemIds)")
    suspend fun nukeWriteOffItemStacksByItemIds(itemIds: List<String>)

    @Transaction
    suspend fun nukeWholeWriteOff() {
        nukeWriteOffItemStackTable()
        nukeWriteOffItemTable()
    }

    @Query("DELETE FROM write_off_item_stack WHERE item_item_id = :itemId")
    suspend fun nukeWriteOffItemStacksByItemId(itemId: String)

    @Query("DELETE FROM writeoff_item WHERE item_id IN (:itemIds)")
    suspend fun nukeWriteOffItemByItemId(itemIds: List<String>)

    /**
     * Single-item version of the paired delete: its stacks go first, then the item row,
     * atomically.
     */
    @Transaction
    suspend fun nukeWriteOffItemWithStacks(itemId: String) {
        nukeWriteOffItemStacksByItemId(itemId)
        nukeWriteOffItemByItemId(listOf(itemId))
    }

    @Query("DELETE FROM write_off_item_stack WHERE item_stack_id IN (:itemStackIds)")
    suspend fun nukeWriteOffItemStacksByStackIds(itemStackIds: List<String>)

    @Query("DELETE FROM writeoff_item WHERE item_id IN (:itemIds)")
    suspend fun nukeWriteOffItemsByItemIds(itemIds: List<String>)

    @Transaction
    suspend fun nukeWriteOffItemsWithStacks(itemIds: List<String>) {
        nukeWriteOffItemStacksByItemIds(itemIds)
        nukeWriteOffItemsByItemIds(itemIds)
    }
}
