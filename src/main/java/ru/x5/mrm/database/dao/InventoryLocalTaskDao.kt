/*
 * Stores a local inventory task and its items. update rewrites a task together with its items,
 * getTask and subscribeOnTask read the task with its items, and targeted UPDATE queries change the
 * state together with either the executor or the document id.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.InventoryLocalTaskEntity
import ru.x5.mrm.database.entities.InventoryLocalTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.InventoryLocalTaskWithItems

@Dao
interface InventoryLocalTaskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: InventoryLocalTaskEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<InventoryLocalTaskItemEntity>)

    @Query("SELECT * FROM inventory_local_task WHERE id = :taskId")
    suspend fun getTask(taskId: String): InventoryLocalTaskWithItems?

    @Query("SELECT * FROM inventory_local_task_item WHERE task_id = :taskId")
    suspend fun getItems(taskId: String): List<InventoryLocalTaskItemEntity>

    @Query("SELECT * FROM inventory_local_task WHERE id = :taskId")
    fun subscribeOnTask(taskId: String): Flow<InventoryLocalTaskWithItems?>

    /**
     * Changes only state and assignedTo on the matching row. An unknown taskId updates no row.
     */
    @Query("UPDATE inventory_local_task SET state = :state, assignedTo = :assignedTo WHERE id = :taskId")
    suspend fun updateStateAndExecutor(taskId: String, state: String, assignedTo: Int)

    /**
     * documentId may be null, which writes NULL into the column.
     */
    @Query("UPDATE inventory_local_task SET state = :state, documentId = :documentId WHERE id = :taskId")
    suspend fun updateTaskStateAndDocumentId(taskId: String, state: String, documentId: Long?)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateItems(items: List<InventoryLocalTaskItemEntity>)


    @Query("DELETE FROM inventory_local_task WHERE id = :taskId")
    suspend fun nukeById(taskId: String)

    /**
     * The delete, the task insert and the item inserts run in one transaction. Readers never see
     * the task missing between the delete and the reinsert, and a failure rolls back all three
     * steps.
     */
    @Transaction
    suspend fun update(entity: InventoryLocalTaskEntity, itemEntities: List<InventoryLocalTaskItemEntity>) {
        nukeById(entity.id)
        insert(entity)
        insertItems(itemEntities)
    }
}
