/*
 * Declares Room access to the equipment_task table: a replacing insert, two single-column updates
 * keyed by id, a lookup that returns the task with its attachments, and a delete by id. update
 * chains the delete and the insert in one transaction, so both steps apply or neither does.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.EquipmentTaskWithAttachments

@Deprecated(level = DeprecationLevel.WARNING,message = "")
@Dao
interface EquipmentTaskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: EquipmentTaskEntity)

    @Query(
        "UPDATE equipment_task SET dto_state_id = :newState WHERE id = :id"
    )
    suspend fun updateDtoState(id: String, newState: Int)

    @Query(
        "UPDATE equipment_task SET api_state = :newState WHERE id = :id"
    )
    suspend fun updateState(id: String, newState: String)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM equipment_task WHERE id = :taskId")
    suspend fun getTask(taskId: String): EquipmentTaskWithAttachments?

    @Query("DELETE FROM equipment_task WHERE id = :taskId")
    suspend fun nukeById(taskId: String)

    // Replaces the stored task: deletes it by id, then inserts the new one.
    @Transaction
    suspend fun update(entity: EquipmentTaskEntity) {
        // The delete runs first, so the following insert never conflicts on this id.
        nukeById(entity.id)
        insert(entity)
    }
}
