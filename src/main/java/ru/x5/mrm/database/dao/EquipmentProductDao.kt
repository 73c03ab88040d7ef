/*
 * Room DAO for product_table rows grouped by equipment id. Its update replaces an equipment's
 * whole product set by deleting its rows and then reinserting them in one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ru.x5.mrm.database.entities.EquipmentProductEntity

@Dao
interface EquipmentProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<EquipmentProductEntity>)

    @Transaction
    suspend fun update(entities: List<EquipmentProductEntity>, equipmentId: String) {
        // The delete runs first so products missing from the new list are dropped; a REPLACE
        // insert alone would leave them in place.
        deleteByEquipmentId(equipmentId)
        insertAll(entities)
    }

    @Query("DELETE FROM product_table WHERE equipment_id = :equipmentId")
    suspend fun deleteByEquipmentId(equipmentId: String)
}
