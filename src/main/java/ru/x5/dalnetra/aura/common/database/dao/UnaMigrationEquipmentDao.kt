/*
 * Holds the whole equipment_table list. update swaps in a fresh list by emptying the table and
 * then inserting, in one transaction, and subscribeOnList streams each row together with its
 * category.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.UnaMigrationEquipmentWithCategory

@Dao
@Deprecated("")
interface UnaMigrationEquipmentDao {

    /**
     * Because update empties the table first, IGNORE only skips entities that conflict with
     * earlier ones in the same list, so the first one is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(entities: List<UnaMigrationEquipmentEntity>)

    @Transaction
    suspend fun update(entities: List<UnaMigrationEquipmentEntity>) {
        nukeTable()
        insertAll(entities)
    }

    /**
     * The Flow emits again whenever the queried tables change.
     */
    @Transaction
    @Query("SELECT * FROM equipment_table")
    fun subscribeOnList(): Flow<List<UnaMigrationEquipmentWithCategory>>

    @Query("DELETE FROM equipment_table")
    suspend fun nukeTable()
}
