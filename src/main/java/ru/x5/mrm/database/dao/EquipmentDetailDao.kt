/*
 * Room DAO that inserts equipment detail rows and observes one equipment item, with its category,
 * by id.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.EquipmentDetailEntity
import ru.x5.mrm.database.entities.wrapper.EquipmentDetailWithCategory

@Dao
interface EquipmentDetailDao {

    /**
     * Uses Room's default ABORT strategy, so inserting a duplicate key throws instead of
     * replacing.
     */
    @Insert
    suspend fun insert(claim: EquipmentDetailEntity)


    /**
     * Emits null while no equipment row has this id.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM equipment WHERE id = :equipmentId ")
    fun subscribeOn(equipmentId: String): Flow<EquipmentDetailWithCategory?>
}
