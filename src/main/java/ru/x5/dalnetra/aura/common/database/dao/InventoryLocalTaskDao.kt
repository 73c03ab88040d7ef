/*
 * Room DAO for local inventory tasks, stored in inventory_local_task, and their items, stored in
 * inventory_local_task_item and linked by task_id. update rewrites a task inside one transaction.
 * getTask and subscribeOnTask read a task together with its items; the Flow is typed to emit null
 * when no task has the id. Two UPDATE queries change the task state along with either the executor
 * or the remote document id, leaving other columns untouched.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.InventoryLocalTaskWithItems

@Dao
@Deprecated("")
interface InventoryLocalTaskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: InventoryLocalTaskEntity)

    /**
     * Runs as one transaction: the task row is deleted and reinserted, then item rows are inserted
     * with REPLACE, which overwrites any item whose id already exists. If any step throws, the
     * previous task row is restored.
     */
    @Transaction
    suspend fun update(entity: InventoryLocalTaskEntity,
                       itemEntities: List<InventoryLocalTaskItemEntity>) {
        nukeById(entity.id)
        insert(entity)
        insertItems(itemEntities)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<InventoryLocalTaskItemEntity>)

    /**
     * Matches rows by primary key; an entity whose id has no row changes nothing.
     */
    @Update
    suspend fun updateItems(items: List<InventoryLocalTaskItemEntity>)

    @Query("SELECT * FROM inventory_local_task_item WHERE task_id = :taskId")
    suspend fun getItems(taskId: String): List<InventoryLocalTaskItemEntity>

    @Transaction
    @Query("SELECT * FROM inventory_local_task WHERE id = :taskId ")
    suspend fun getTask(taskId: String): InventoryLocalTaskWithItems

    @Transaction
    @Query("SELECT * FROM inventory_local_task WHERE id = :taskId ")
    fun subscribeOnTask(taskId: String): Flow<InventoryLocalTaskWithItems?>

    @Query("UPDATE inventory_local_task " +
            "SET state = :state, assigned_to = :assignedTo " +
            "WHERE id = :taskId")
    /**
     * An unknown taskId updates zero rows without raising an error.
     */
    suspend fun updateStateAndExecutor(taskId: String,
                                       state: String,
                                       assignedTo: Int)

    @Query("UPDATE inventory_local_task " +
            "SET state = :state, remote_document_id = :documentId " +
            "WHERE id = :taskId")
    /**
     * A null documentId writes SQL NULL into remote_document_id.
     */
    suspend fun updateTaskStateAndDocumentId(taskId: String,
                                             state: String,
                                             documentId: Long?)

    @Query("DELETE FROM inventory_local_task WHERE id = :taskId")
    suspend fun nukeById(taskId: String)
}
