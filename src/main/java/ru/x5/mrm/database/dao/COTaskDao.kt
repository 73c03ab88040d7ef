/*
 * Defines the Room data-access interface for tasks in cotask and their rows in cotask_items. It
 * covers replacing inserts, an observed task-with-attachments query, item reads and state or
 * executor updates. It also replaces a single task in one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.COTaskEntity
import ru.x5.mrm.database.entities.COTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.CoTaskWithAttachments

@Dao
interface COTaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: COTaskEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<COTaskItemEntity>)

    /**
     * The transaction keeps the task row and its related rows consistent within one read. The Flow
     * re-emits when the queried tables change, and it emits null when no task has this id.
     */
    @Transaction
    @Query("SELECT * FROM cotask where id = :taskId")
    fun subscribeOnTask(taskId: String): Flow<CoTaskWithAttachments?>

    @Query("SELECT * FROM cotask_items where task_id = :taskId")
    fun getTaskItems(taskId: String): List<COTaskItemEntity>

    @Query("UPDATE cotask SET state = :newState WHERE id = :taskId")
    suspend fun updateState(
        taskId: String,
        newState: String
    )

    @Query("UPDATE cotask SET state = :newState, employee_id = :employeeId WHERE id = :taskId")
    suspend fun updateStateAndExecutor(
        taskId: String,
        newState: String,
        employeeId: Int
    )

    @Query("DELETE FROM cotask WHERE id = :taskId")
    suspend fun nukeById(taskId: String)

    /**
     * Deletes the cotask row for taskId, then inserts entity and the items, all in one
     * transaction. taskId is used only for the delete, so it must match entity's id, or the old
     * row stays beside the new one. This method does not delete cotask_items rows itself; new
     * items only replace rows they conflict with.
     */
    @Transaction
    suspend fun addOrUpdate(
        taskId: String,
        entity: COTaskEntity,
        taskItemEntities: List<COTaskItemEntity>
    ) {
        nukeById(taskId)
        insert(entity)
        insertItems(taskItemEntities)
    }
}
