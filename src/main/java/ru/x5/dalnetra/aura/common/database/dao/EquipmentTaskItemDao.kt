/*
 * Declares Room access to equipment_task_item rows grouped by task_id: list a task's rows, insert
 * a batch with replace on conflict, and delete all of a task's rows. update combines the delete
 * and the insert in one transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskItemEntity

@Deprecated(level = DeprecationLevel.WARNING, message = "")
@Dao
interface EquipmentTaskItemDao {

    @Query("SELECT * FROM equipment_task_item WHERE task_id = :taskId")
    suspend fun getItemsByTaskId(taskId: String): List<EquipmentTaskItemEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<EquipmentTaskItemEntity>)

    // Replaces all items of the task: deletes the old ones, then inserts the given list.
    @Transaction
    suspend fun update(taskId: String, entities: List<EquipmentTaskItemEntity>) {
        // Because all of the task's rows are deleted first, items absent from the new list
        // disappear, and an empty list leaves the task with no items.
        nukeById(taskId)
        insertItems(entities)
    }

    @Query("DELETE FROM equipment_task_item WHERE task_id = :taskId")
    suspend fun nukeById(taskId: String)
}
