/*
 * Room data-access interface, marked deprecated, for expiration date tasks, their items and the
 * item stacks. Reads are suspend lookups of items, plus a Flow that emits the task with its
 * related rows again whenever the observed tables change. Writes are UPDATE statements keyed by
 * task id, or by task id and item id. addOrUpdateTask runs one delete and three inserts in a
 * single transaction, so all four steps commit or roll back together.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemStackEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ExpirationDateTaskWithItems

@Dao
@Deprecated("")
interface ExpirationDateTaskDao {
    @Insert
    suspend fun insert(entity: ExpirationDateTaskEntity)

    @Insert
    suspend fun insertItems(entities: List<ExpirationDateTaskItemEntity>)

    @Insert
    suspend fun insertItemStacks(entities: List<ExpirationDateTaskItemStackEntity>)

    @Transaction
    @Query("SELECT * FROM expirationDateTasks WHERE id = :taskId")
    fun subscribeOnTask(taskId: String): Flow<ExpirationDateTaskWithItems?>

    @Query("DELETE FROM expirationDateTasks")
    suspend fun nukeTable()

    @Query("DELETE FROM expirationDateTasks WHERE id = :taskId")
    suspend fun nukeCascadeExpirationDateTaskById(taskId: String)

    @Query("SELECT * FROM expirationDateTaskItems WHERE task_id = :taskId")
    suspend fun itemsByTaskId(taskId: String): List<ExpirationDateTaskItemEntity>

    @Query("SELECT * FROM expirationDateTaskItems WHERE task_id = :taskId AND id = :itemId")
    suspend fun itemById(taskId: String, itemId: String): ExpirationDateTaskItemEntity?

    @Query("UPDATE expirationDateTasks SET state = :newState WHERE id = :taskId")
    suspend fun updateTaskState(taskId: String, newState: String)

    @Query("UPDATE expirationDateTasks SET state = :newState, execution_employee_id = :employeeId WHERE id = :taskId")
    suspend fun updateStateAndExecutor(taskId: String, newState: String, employeeId: Int)

    /**
     * Every listed column is overwritten, and a null argument writes NULL instead of keeping the
     * old value. For example, passing a state with the three other arguments null clears
     * is_writeoff_done, is_markdown_done and markdown_until.
     */
    @Query("UPDATE expirationDateTaskItems SET state = :state, is_writeoff_done = :isWriteOffDone, is_markdown_done = :isMarkdownDone, markdown_until = :markdownUntil WHERE task_id = :taskId AND id = :itemId")
    suspend fun updateTaskItem(taskId: String, itemId: String, state: String?, isWriteOffDone: Boolean?, isMarkdownDone: Boolean?, markdownUntil: LocalDateTime?)

    // Removes the task with everything attached to it, then writes the new data.
    @Transaction
    suspend fun addOrUpdateTask(
        taskEntity: ExpirationDateTaskEntity,
        items: List<ExpirationDateTaskItemEntity>,
        itemStacks: List<ExpirationDateTaskItemStackEntity>,
    ) {
        // This runs first so that a task already stored is replaced rather than written a second
        // time. The statement itself deletes rows only from expirationDateTasks.
        nukeCascadeExpirationDateTaskById(taskEntity.id)
        insert(taskEntity)
        // Items are inserted after their task, and stacks after the items. If any insert fails,
        // the whole transaction rolls back, including the delete.
        insertItems(items)
        insertItemStacks(itemStacks)
    }
}
