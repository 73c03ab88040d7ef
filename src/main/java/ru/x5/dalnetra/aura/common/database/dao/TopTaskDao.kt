/*
 * Keeps tasks in top_task and their child rows in top_tasks_item, joined by top_task_id_fk.
 * addOrUpdateTask rewrites one task and its items, subscribeOnTask streams the task together with
 * its items, and the UPDATE queries change state and executor in place.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.TopTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.TopTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.TopTaskWithItemsWrapper

@Dao
@Deprecated("")
interface TopTaskDao {
    // INSERT
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: TopTaskEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<TopTaskItemEntity>)

    /**
     * Runs the delete, then the task insert, then the item inserts as one transaction, so
     * subscribeOnTask readers never see a half-written task.
     */
    @Transaction
    suspend fun addOrUpdateTask(taskEntity: TopTaskEntity, items: List<TopTaskItemEntity>) {
        // Deleting by id first drops the previous row for this task before the new one is written.
        nukeCascadeTopById(taskEntity.id)
        insert(taskEntity)
        insertItems(items)
    }

    @Transaction
    @Query("SELECT * from top_task WHERE id=:taskId")
    fun subscribeOnTask(taskId: String): Flow<TopTaskWithItemsWrapper?>

    @Transaction
    @Query("SELECT * FROM top_tasks_item WHERE top_task_id_fk=:taskId")
    suspend fun itemsByTaskId(taskId: String): List<TopTaskItemEntity>

    // UPDATE
    @Query("UPDATE top_task SET state = :newState WHERE id=:taskId")
    suspend fun updateTaskState(taskId: String, newState: String)


    /**
     * State and executor change in a single statement, and an unknown taskId updates no rows.
     */
    @Query("UPDATE top_task SET state = :newState, executor_id = :employeeId WHERE id=:taskId")
    suspend fun updateStateAndExecutor(taskId: String, newState: String, employeeId: Int)

    // DELETE
    @Transaction
    @Query("DELETE FROM top_task WHERE id=:taskId")
    suspend fun nukeCascadeTopById(taskId: String)

    /**
     * Clears every task row, whatever its state.
     */
    @Query("DELETE FROM top_task")
    suspend fun nukeTable()
}
