/*
 * Replaces the product rows of one equipment in product_table: update deletes all rows with that
 * equipment_id, then inserts the new list, both in one Room transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentProductEntity

/**
 * Переходное. Удалит.
 *
 * @noinspection ALL
 */
@Dao
@Deprecated("")
interface UnaMigrationEquipmentProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<UnaMigrationEquipmentProductEntity>)

    @Transaction
    suspend fun update(entities: List<UnaMigrationEquipmentProductEntity>, equipmentId: String) {
        // Deleting first removes rows missing from the new list, which REPLACE alone would keep.
        deleteByEquipmentId(equipmentId)
        insertAll(entities)
    }

    @Query("DELETE FROM product_table WHERE equipment_id = :equipmentId")
    suspend fun deleteByEquipmentId(equipmentId: String)
}
