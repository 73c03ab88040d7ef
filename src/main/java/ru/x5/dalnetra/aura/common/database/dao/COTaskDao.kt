/*
 * Room data-access contract for one task record and its item rows. Reads of a task come as a Flow
 * that re-emits after writes. addOrUpdate runs a delete and two inserts inside one transaction, so
 * the task row is replaced atomically.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.COTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.COTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.CoTaskWithAttachments

@Deprecated("")
@Dao
interface COTaskDao {

    @Transaction
    @Query("SELECT * FROM ${COTaskEntity.COTaskTableName} WHERE taskId = :taskId LIMIT 1")
    fun subscribeOnTask(taskId: String): Flow<CoTaskWithAttachments?>

    /**
     * REPLACE means a row whose primary key already exists is deleted and rewritten instead of
     * raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(taskEntity: COTaskEntity)

    /**
     * Uses the same REPLACE rule as insert, so item rows with an existing key overwrite the stored
     * ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(items: List<COTaskItemEntity>?)

    @Query("SELECT * FROM ${COTaskItemEntity.COTaskItemTableName} WHERE taskId = :taskId")
    suspend fun getTaskItems(taskId: String): List<COTaskItemEntity>?

    @Query("DELETE FROM ${COTaskEntity.COTaskTableName} WHERE taskId = :taskId")
    suspend fun nukeById(taskId: String)

    /**
     * Обновляет статус документа.
     *
     * @param taskId документа
     * @param newState новый статус
     */
    @Query("UPDATE ${COTaskEntity.COTaskTableName} SET state = :newState WHERE taskId = :taskId")
    suspend fun updateState(taskId: String, newState: String)

    /**
     * Обновляет статус и исполнителя документа.
     *
     * @param taskId документа
     * @param newState новый статус
     * @param employeeId исполнитель
     */
    @Query("UPDATE ${COTaskEntity.COTaskTableName} SET state = :newState, executorId = :employeeId WHERE taskId = :taskId")
    suspend fun updateStateAndExecutor(taskId: String, newState: String, employeeId: Int)

    @Transaction
    suspend fun addOrUpdate(
        taskId: String,
        entity: COTaskEntity,
        taskItemEntities: List<COTaskItemEntity>?
    ) {
        // Deleting first means no field of the previous task row survives the rewrite. Because the
        // method is @Transaction, a failure in either insert also rolls back this delete.
        nukeById(taskId = taskId)
        insert(entity)
        insertItems(taskItemEntities)
    }
}
