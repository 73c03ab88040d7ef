/*
 * Writes single equipment detail rows and streams one of them, by id, together with its category.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentDetailEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.UnaMigrationEquipmentDetailWithCategory

@Dao
@Deprecated("")
interface UnaMigrationEquipmentDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: UnaMigrationEquipmentDetailEntity)

    /**
     * LIMIT 1 yields a single row, and the Flow emits null while no row matches equipmentId.
     */
    @Transaction
    @Query("SELECT * FROM equipment_detail_table WHERE id = :equipmentId LIMIT 1")
    fun subscribeOn(equipmentId: String): Flow<UnaMigrationEquipmentDetailWithCategory?>
}
