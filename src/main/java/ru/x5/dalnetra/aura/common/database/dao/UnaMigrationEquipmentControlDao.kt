/*
 * Stores control rows in control_table, grouped by equipment_id. update replaces every row of one
 * equipment with a new list by deleting first and then inserting, inside one transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentControlEntity

@Dao
@Deprecated("")
interface UnaMigrationEquipmentControlDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<UnaMigrationEquipmentControlEntity>)

    /**
     * An empty list leaves the equipment with no rows, and entities carrying another equipment_id
     * are still inserted, since the delete filters only on the given id.
     */
    @Transaction
    suspend fun update(entities: List<UnaMigrationEquipmentControlEntity>, equipmentId: String) {
        deleteByEquipmentId(equipmentId)
        insertAll(entities)
    }

    @Query("DELETE FROM control_table WHERE equipment_id = :equipmentId")
    suspend fun deleteByEquipmentId(equipmentId: String)
}
