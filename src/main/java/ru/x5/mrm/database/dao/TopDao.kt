/*
 * Stores a top task and its items. addOrUpdateTask replaces a task in one transaction. The reads
 * either stream the task with its items or load its top_item rows once.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.TopEntity
import ru.x5.mrm.database.entities.TopItemEntity
import ru.x5.mrm.database.entities.TopTaskEntity
import ru.x5.mrm.database.entities.wrapper.TopTaskWithItems

@Dao
interface TopDao {
    @Transaction
    suspend fun addOrUpdateTask(taskEntity: TopEntity, items: List<TopItemEntity>) {
        // Deleting first clears the old row before the new one lands, and the transaction commits
        // all three steps or none.
        nukeCascadeTopById(taskEntity.id)
        insert(taskEntity)
        insertItems(items)
    }

    /**
     * TopEntity is written into task_top, the table of TopTaskEntity.
     */
    @Insert(entity = TopTaskEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: TopEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<TopItemEntity>)

    @Query("UPDATE task_top SET status = :newState WHERE id = :taskId")
    suspend fun updateTaskState(taskId: String, newState: String)

    @Query("DELETE FROM task_top WHERE id = :taskId")
    suspend fun nukeCascadeTopById(taskId: String)

    @Query("DELETE FROM task_top")
    suspend fun nukeTable()

    @Transaction
    @Query("SELECT * FROM task_top WHERE id = :taskId LIMIT 1")
    fun subscribeOnTaskById(taskId: String): Flow<TopTaskWithItems?>

    /**
     * Returns one row per distinct group_id, so three items that share one group come back as one
     * row.
     */
    @Query("SELECT * FROM top_item WHERE task_id = :taskId GROUP BY group_id")
    suspend fun itemsByTaskId(taskId: String): List<TopItemEntity>

    @Query("SELECT * FROM top_item WHERE task_id = :taskId")
    suspend fun getItemsByTaskId(taskId: String): List<TopItemEntity>
}
