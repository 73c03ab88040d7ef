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
    /**
     * Delete and insert share one transaction, so a failed insert rolls back the delete as well.
     */
    @Transaction
    suspend fun addOrUpdateTask(taskEntity: TopTaskEntity, items: List<TopTaskItemEntity>) {
        // This uses the top_task table, apart from TopDao's top table.
        nukeCascadeTopById(taskEntity.id)
        insert(taskEntity)
        insertItems(items)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: TopTaskEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<TopTaskItemEntity>)

    /**
     * An id that matches no row changes nothing and raises no error.
     */
    @Query("UPDATE top_task SET state = :newState WHERE id = :taskId")
    suspend fun updateTaskState(taskId: String, newState: String)

    /**
     * Status and executor change in one statement, so neither is ever saved without the other.
     */
    @Query("UPDATE top_task SET state = :newState, assigned_to = :employeeId WHERE id = :taskId")
    suspend fun updateStateAndExecutor(
        taskId: String,
        newState: String,
        employeeId: Int
    )

    @Query("DELETE FROM top_task WHERE id = :taskId")
    suspend fun nukeCascadeTopById(taskId: String)

    @Query("DELETE FROM top_task")
    suspend fun nukeTable()

    @Transaction
    @Query("SELECT * FROM top_task WHERE id = :taskId LIMIT 1")
    fun subscribeOnTask(taskId: String): Flow<TopTaskV2WithItems?>

    /**
     * Items here come from top_task_item, not from the top_item table that TopDao uses.
     */
    @Query("SELECT * FROM top_task_item WHERE task_id = :taskId")
    suspend fun itemsByTaskId(taskId: String): List<TopTaskItemEntity>
}
