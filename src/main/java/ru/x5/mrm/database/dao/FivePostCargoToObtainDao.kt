/*
 * Keeps a local table of cargoes to obtain. It is exposed as a Flow that re-emits when the table
 * changes, and replaceAll refreshes it wholesale.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity

@Dao
interface FivePostCargoToObtainDao {

    @Transaction
    @Query("SELECT * FROM five_post_cargo_to_obtain_table")
    fun loadCargoesToObtain(): Flow<List<FivePostCargoToObtainEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<FivePostCargoToObtainEntity>)

    @Query("DELETE FROM five_post_cargo_to_obtain_table")
    suspend fun nukeTable()

    /**
     * Delete and insert run in one transaction, so observers never see the cleared table alone and
     * a failure keeps the old rows.
     */
    @Transaction
    suspend fun replaceAll(items: List<FivePostCargoToObtainEntity>) {
        nukeTable()
        insertAll(items)
    }
}
