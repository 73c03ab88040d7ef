/*
 * Room DAO for roll cages grouped by pallet id, with an insert-or-replace of a list, a delete,
 * Flow and one-shot reads by pallet, and a lookup by number.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.RollCageEntity

@Dao
interface RollCageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(rollCages: List<RollCageEntity>)

    @Query("DELETE FROM roll_cage_table WHERE pallet_id = :palletId")
    suspend fun nukeAll(palletId: String)

    @Query("SELECT * FROM roll_cage_table WHERE pallet_id = :palletId")
    fun getAllFlow(palletId: String): Flow<List<RollCageEntity>>

    @Query("SELECT * FROM roll_cage_table WHERE pallet_id = :palletId")
    suspend fun getAllByPalletId(palletId: String): List<RollCageEntity>

    /**
     * Returns null when no cage has this number.
     */
    @Query("SELECT * FROM roll_cage_table WHERE number = :number")
    suspend fun findByNumber(number: Long): RollCageEntity?

    @Transaction
    suspend fun refresh(palletId: String, rollCages: List<RollCageEntity>) {
        // The delete and the insert run in one transaction, so the pallet's cages are swapped for
        // the new list as a whole, and an empty list leaves the pallet with no cages.
        nukeAll(palletId)
        insert(rollCages)
    }
}
