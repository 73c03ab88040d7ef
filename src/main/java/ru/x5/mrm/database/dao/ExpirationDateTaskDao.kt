/*
 * Persists expiration-date tasks as a task row plus item and item-stack rows, replacing them
 * wholesale inside one transaction. It also offers targeted updates of task state, executor and
 * per-item progress. The reactive read emits the task together with its items and re-emits after
 * any of these writes.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ExpirationDateTaskEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskItemEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskItemStackEntity
import ru.x5.mrm.database.entities.wrapper.ExpirationDateTaskWithItems

@Dao
interface ExpirationDateTaskDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(entity: ExpirationDateTaskEntity)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertItems(entities: List<ExpirationDateTaskItemEntity>)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertItemStacks(entities: List<ExpirationDateTaskItemStackEntity>)

    /**
     * Deletes the previous version, then inserts the new one, all in one transaction. If an ABORT
     * insert hits a duplicate key, the delete is rolled back too.
     */
    @Transaction
    suspend fun addOrUpdateTask(taskEntity: ExpirationDateTaskEntity, items: List<ExpirationDateTaskItemEntity>, itemStacks: List<ExpirationDateTaskItemStackEntity>) {
        // удаляем предыдущую версию
        nukeCascadeExpirationDateTaskById(taskEntity.id)
        // записываем новую версию
        insert(taskEntity)
        insertItems(items)
        insertItemStacks(itemStacks)
    }

    /**
     * Unlike its neighbours this is not suspend, so it runs synchronously and must be called off
     * the main thread.
     */
    @Query("UPDATE expiration_date_task SET state = :newState WHERE id = :taskId")
    fun updateTaskState(
        taskId: String,
        newState: String,
    )

    /**
     * Writes state and worker_id together, so the two never disagree between separate updates.
     */
    @Query("UPDATE expiration_date_task SET state = :newState, worker_id = :employeeId WHERE id = :taskId")
    suspend fun updateStateAndExecutor(
        taskId: String,
        newState: String,
        employeeId: Int,
    )


    /**
     * COALESCE keeps the stored value whenever the matching argument is null. For example,
     * isWriteOffDone=true with null markdownUntil and isMarkdownDone sets only writeoff_is_done.
     * state is not wrapped, so a null state writes NULL.
     */
    @Query(
        value = """
            UPDATE expiration_date_task_item 
            SET 
                state = :state,
                markdown_until = COALESCE(:markdownUntil, markdown_until),
                writeoff_is_done = COALESCE(:isWriteOffDone, writeoff_is_done),
                markdown_is_done = COALESCE(:isMarkdownDone, markdown_is_done)
            WHERE task_id = :taskId AND task_item_id = :itemId
        """
    )
    /**
     * Rows are matched on task_item_id, not on the row id.
     */
    suspend fun updateTaskItem(
        taskId: String,
        itemId: String,
        state: String?,
        isWriteOffDone: Boolean?,
        isMarkdownDone: Boolean?,
        markdownUntil: LocalDateTime?,
    )

    /**
     * The nullable type lets the Flow emit null while no task with this id exists, for example
     * after a delete.
     */
    @Transaction
    @Query(value = "SELECT * FROM expiration_date_task where id = :taskId")
    fun subscribeOnTask(taskId: String): Flow<ExpirationDateTaskWithItems?>

    @Query("DELETE FROM expiration_date_task")
    suspend fun nukeTable()

    @Query("DELETE FROM expiration_date_task where id = :taskId")
    suspend fun nukeCascadeExpirationDateTaskById(taskId: String)

    @Query("SELECT * FROM expiration_date_task_item where task_id = :taskId")
    suspend fun itemsByTaskId(taskId: String): List<ExpirationDateTaskItemEntity>

    /**
     * Returns null when no item matches both ids.
     */
    @Query("SELECT * FROM expiration_date_task_item where task_id = :taskId AND task_item_id = :itemId")
    suspend fun itemById(taskId: String, itemId: String): ExpirationDateTaskItemEntity?
}
