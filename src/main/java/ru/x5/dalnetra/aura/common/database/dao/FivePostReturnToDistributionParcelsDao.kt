/*
 * Keeps a flat table of return-to-distribution parcels. replaceAll clears the whole table and then
 * inserts the given list, and the load method emits the full table as a Flow that emits again
 * after each change.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionParcelEntity

@Dao
interface FivePostReturnToDistributionParcelsDao {
    @Insert
    suspend fun insertAll(list: List<FivePostReturnToDistributionParcelEntity>)

    @Query("DELETE FROM fivePostReturnToDistributionParcels")
    suspend fun nukeTable()

    /**
     * An empty list leaves the table empty.
     */
    suspend fun replaceAll(items: List<FivePostReturnToDistributionParcelEntity>) {
        nukeTable()
        insertAll(items)
    }

    @Transaction
    @Query("SELECT * FROM fivePostReturnToDistributionParcels")
    fun loadFivePostReturnToDistributionParcels(): Flow<List<FivePostReturnToDistributionParcelEntity>>
}
