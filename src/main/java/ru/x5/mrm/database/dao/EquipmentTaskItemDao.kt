/*
 * Room DAO for the item rows of a task, keyed by task_id. update clears every item of the task,
 * then inserts the given list in one transaction, so the stored items end up exactly the given
 * list.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ru.x5.mrm.database.entities.EquipmentTaskItemEntity

@Dao
interface EquipmentTaskItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<EquipmentTaskItemEntity>)

    @Transaction
    suspend fun update(taskId: String, entities: List<EquipmentTaskItemEntity>) {
        // With an empty list, update leaves the task with no items.
        nukeById(taskId)
        insertItems(entities)
    }

    @Query("SELECT * FROM equipment_task_item WHERE task_id = :taskId")
    suspend fun getItemsByTaskId(taskId: String): List<EquipmentTaskItemEntity>

    @Query("DELETE FROM equipment_task_item WHERE task_id = :taskId")
    suspend fun nukeById(taskId: String)
}
