/*
 * Room DAO for single rows of equipment_task_table. It offers a replacing insert, a transactional
 * delete-then-insert update, two single-column updates and a transactional read that returns the
 * task wrapped with its attachments, or null when no row has that id.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ru.x5.mrm.database.entities.EquipmentTaskEntity
import ru.x5.mrm.database.entities.wrapper.EquipmentTaskWithAttachments

@Dao
interface EquipmentTaskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: EquipmentTaskEntity)

    @Transaction
    suspend fun update(entity: EquipmentTaskEntity) {
        // Deleting by id before inserting gives a full row swap inside the @Transaction, so no
        // reader sees the task missing.
        nukeById(entity.id)
        insert(entity)
    }

    @Query("UPDATE equipment_task_table SET state = :newState WHERE id = :id")
    suspend fun updateDtoState(id: String, newState: Int)

    /**
     * Writes the type column, not state; updateDtoState is the method that writes state.
     */
    @Query("UPDATE equipment_task_table SET type = :newState WHERE id = :id")
    suspend fun updateState(id: String, newState: String)

    @Transaction
    @Query("SELECT * FROM equipment_task_table WHERE id = :taskId")
    suspend fun getTask(taskId: String): EquipmentTaskWithAttachments?

    @Query("DELETE FROM equipment_task_table WHERE id = :taskId")
    suspend fun nukeById(taskId: String)
}
