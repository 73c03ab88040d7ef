/*
 * Uses the same task_top table as TopDao but writes the full TopTaskEntity, and keeps items in
 * task_top_item. addOrUpdateTask swaps a task and its items in one transaction. The updates change
 * the status alone or together with the executor, and the reads stream or load one task's data.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.TopTaskEntity
import ru.x5.mrm.database.entities.TopTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.TopTaskV2WithItems

@Dao
interface TopTaskDao {
    @Transaction
    suspend fun addOrUpdateTask(taskEntity: TopTaskEntity, items: List<TopTaskItemEntity>) {
        // TopDao writes the same task_top rows, so a task written there is replaced here.
        nukeCascadeTopById(taskEntity.id)
        // The insert comes after the delete, so the task holds only the new fields, and all three
        // steps commit together.
        insert(taskEntity)
        insertItems(items)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: TopTaskEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<TopTaskItemEntity>)

    @Query("UPDATE task_top SET status = :newState WHERE id = :taskId")
    suspend fun updateTaskState(taskId: String, newState: String)

    /**
     * Sets status and employee_id in one statement, so neither is ever seen changed without the
     * other. An unknown taskId updates nothing.
     */
    @Query("UPDATE task_top SET status = :newState, employee_id = :employeeId WHERE id = :taskId")
    suspend fun updateStateAndExecutor(
        taskId: String,
        newState: String,
        employeeId: Int
    )

    @Query("DELETE FROM task_top WHERE id = :taskId")
    suspend fun nukeCascadeTopById(taskId: String)

    @Query("DELETE FROM task_top")
    suspend fun nukeTable()

    @Transaction
    @Query("SELECT * FROM task_top WHERE id = :taskId LIMIT 1")
    fun subscribeOnTask(taskId: String): Flow<TopTaskV2WithItems?>

    @Query("SELECT * FROM task_top_item WHERE task_id = :taskId")
    suspend fun itemsByTaskId(taskId: String): List<TopTaskItemEntity>
}
