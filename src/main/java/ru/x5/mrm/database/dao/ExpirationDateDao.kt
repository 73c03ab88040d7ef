/*
 * Stores expiration-date tasks as a task row with its item rows and per-item stack rows, and keeps
 * them current by replacing them wholesale or updating single columns. addOrUpdateTask and
 * updateItemStacks each run a delete followed by ABORT inserts inside one transaction, so leftover
 * rows with the same keys make the insert throw and the whole transaction roll back. Reads come
 * back as Flows that re-emit whenever the queried tables change.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ExpirationDateEntity
import ru.x5.mrm.database.entities.ExpirationDateItemEntity
import ru.x5.mrm.database.entities.ExpirationDateItemStackEntity
import ru.x5.mrm.database.entities.wrapper.ExpirationDateItemWithItemStacksWrapper
import ru.x5.mrm.database.entities.wrapper.ExpirationDateWithItemsWrapper

@Dao
interface ExpirationDateDao {

    @Query("DELETE FROM expiration_date WHERE id = :taskId")
    suspend fun nukeCascadeExpirationDateById(taskId: String)

    @Query("DELETE FROM expiration_date_item_stack WHERE expiration_date_item_id = :itemId")
    suspend fun nukeItemStacksByItemId(itemId: String)

    @Query("UPDATE expiration_date SET state = :newState WHERE id = :taskId")
    suspend fun updateTaskState(taskId: String, newState: String)

    /**
     * Assigning an executor also forces state to 'InProgress', whatever state the task had before.
     */
    @Query("UPDATE expiration_date SET assignedTo = :assignedTo, state = 'InProgress' WHERE id = :taskId")
    suspend fun updateAssignedTo(taskId: String, assignedTo: Int)

    @Query("SELECT * FROM expiration_date_item WHERE task_id = :taskId")
    suspend fun getItemsByTaskId(taskId: String): List<ExpirationDateItemEntity>

    /**
     * ABORT means a duplicate primary key throws a constraint exception instead of overwriting the
     * existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(entity: ExpirationDateEntity)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertItems(entities: List<ExpirationDateItemEntity>)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertItemStacks(entities: List<ExpirationDateItemStackEntity>)

    /**
     * The delete runs before the inserts so that the new rows do not clash with the old ones.
     * Because all steps share one transaction, a failing insert also undoes the delete, and
     * observers never see a half-replaced task.
     */
    @Transaction
    suspend fun addOrUpdateTask(
        taskEntity: ExpirationDateEntity,
        items: List<ExpirationDateItemEntity>,
        itemStacks: List<ExpirationDateItemStackEntity>,
    ) {
        // удаляем предыдущую версию
        nukeCascadeExpirationDateById(taskEntity.id)
        // записываем новую версию
        insert(taskEntity)
        insertItems(items)
        insertItemStacks(itemStacks)
    }

    /**
     * Replaces every stack of one item. An empty list leaves the item with no stacks.
     */
    @Transaction
    suspend fun updateItemStacks(itemId: String, list: List<ExpirationDateItemStackEntity>) {
        nukeItemStacksByItemId(itemId)
        this.insertItemStacks(list)
    }

    @Transaction
    @Query("SELECT * FROM expiration_date WHERE id = :taskId")
    fun subscribeOnTaskById(taskId: String): Flow<ExpirationDateWithItemsWrapper>

    @Transaction
    @Query("SELECT * FROM expiration_date_item WHERE task_id = :taskId AND id = :itemId")
    fun subscribeOnTaskItem(taskId: String, itemId: String): Flow<ExpirationDateItemWithItemStacksWrapper>

    /**
     * Removes every task row in one statement.
     */
    @Query("DELETE FROM expiration_date")
    suspend fun nukeTable()
}
