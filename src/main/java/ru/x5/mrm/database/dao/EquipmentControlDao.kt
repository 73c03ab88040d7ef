/*
 * Room DAO that swaps out all control records of one equipment item in a single transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.x5.mrm.database.entities.EquipmentControlEntity

@Dao
interface EquipmentControlDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<EquipmentControlEntity>)


    @Query("DELETE FROM control_table WHERE equipment_id = :equipmentId")
    fun deleteByEquipmentId(equipmentId: String)

    /**
     * Deleting before inserting drops records missing from the new list. The entities are not
     * checked to carry the given equipmentId.
     */
    @Transaction
    fun update(entities: List<EquipmentControlEntity>, equipmentId: String) {
        deleteByEquipmentId(equipmentId)
        insertAll(entities)
    }
}
