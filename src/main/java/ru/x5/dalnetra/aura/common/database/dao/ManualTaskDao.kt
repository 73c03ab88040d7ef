/*
 * Room access for manual tasks and their items. addOrUpdate rewrites a whole task with its items,
 * and the update queries change its state and executor in place. subscribeOnTask streams the task
 * together with its attachments.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.ManualTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.ManualTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ManualTaskWithAttachments

@Dao
interface ManualTaskDao {
    @Transaction
    @Query("" +
        "SELECT * FROM manual_tasks WHERE task_id = :taskId")
    fun subscribeOnTask(taskId: String): Flow<ManualTaskWithAttachments?>

    /**
     * All three steps run in one transaction, so readers never see the task missing between the
     * delete and the insert, and a failure keeps the old row.
     */
    @Transaction
    suspend fun addOrUpdate(
        taskId: String,
        entity: ManualTaskEntity,
        taskItemEntities: List<ManualTaskItemEntity>,
    ) {
        // nukeById deletes only from manual_tasks; item rows are overwritten by insertItems only
        // where their primary key matches.
        nukeById(taskId)
        insert(entity)
        insertItems(taskItemEntities)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ManualTaskEntity): Unit

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<ManualTaskItemEntity>)

    @Query("SELECT * FROM manual_tasks_items WHERE task_id = :taskId")
    suspend fun getTaskItems(taskId: String): List<ManualTaskItemEntity>

    @Query("UPDATE manual_tasks SET state = :newState WHERE task_id = :taskId")
    suspend fun updateState(taskId: String, newState: String): Unit

    /**
     * Sets the new state and the executor in a single statement, so neither change is ever visible
     * without the other.
     */
    @Query("UPDATE manual_tasks SET state = :newState, executor_employee_id = :employeeId WHERE task_id = :taskId")
    suspend fun updateStateAndExecutor(taskId: String, newState: String, employeeId: Int): Unit

    @Query("DELETE FROM manual_tasks WHERE task_id = :taskId")
    suspend fun nukeById(taskId: String): Unit
}
