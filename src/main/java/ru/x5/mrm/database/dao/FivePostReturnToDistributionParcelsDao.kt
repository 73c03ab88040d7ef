/*
 * Room DAO for the flat list of return-to-distribution parcels, which is replaced as a whole and
 * observed in ascending id order.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FivePostReturnToDistributionParcelEntity

@Dao
interface FivePostReturnToDistributionParcelsDao {

    /**
     * This is not a transaction, so observers can see the table empty before the insert runs. A
     * duplicate key makes insertAll fail after the table is already cleared.
     */
    suspend fun replaceAll(items: List<FivePostReturnToDistributionParcelEntity>) {
        nukeTable()
        insertAll(items)
    }

    @Insert
    suspend fun insertAll(list: List<FivePostReturnToDistributionParcelEntity>)

    @Query("select * from five_post_return_to_distribution_parcels order by id asc")
    fun loadFivePostReturnToDistributionParcels(): Flow<List<FivePostReturnToDistributionParcelEntity>>

    @Query("delete from five_post_return_to_distribution_parcels")
    suspend fun nukeTable()
}
