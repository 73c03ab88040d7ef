/*
 * Room DAO for pallet positions: a bulk insert that replaces conflicting rows, and a Flow of one
 * pallet's positions that re-emits when the table changes.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ActPalletPositionEntity

@Dao
interface ActPalletPositionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<ActPalletPositionEntity>)

    @Query("SELECT * FROM act_pallet_position WHERE pallet_id = :palletId")
    fun subscribeOnPositionsList(palletId: Long): Flow<List<ActPalletPositionEntity>>

    /**
     * Clears positions for every pallet, not only one pallet_id.
     */
    @Query("DELETE FROM act_pallet_position")
    suspend fun nukeTable()
}
