/*
 * Room DAO that keeps the equipment table as a full snapshot and exposes it as a Flow with each
 * item's category. update clears and refills the table in one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.EquipmentEntity
import ru.x5.mrm.database.entities.wrapper.EquipmentWithCategory

@Dao
interface EquipmentDao {


    @Transaction
    @Query("SELECT * FROM equipment")
    fun subscribeOnList(): Flow<List<EquipmentWithCategory>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<EquipmentEntity>)


    @Query("DELETE FROM equipment")
    suspend fun nukeTable()

    /**
     * Clearing first removes items absent from the new list; the transaction keeps observers from
     * seeing the empty table.
     */
    @Transaction
    suspend fun update(entities: List<EquipmentEntity>) {
        nukeTable()
        insertAll(entities)
    }

}
