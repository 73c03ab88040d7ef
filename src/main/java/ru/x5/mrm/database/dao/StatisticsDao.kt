package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.StatisticsEntity

@Dao
interface StatisticsDao {
    @Query("SELECT * FROM statistics WHERE employee_id = :employeeId")
    fun subscribeOnStatisticList(employeeId: Int): Flow<List<StatisticsEntity>>

    /**
     * Removes rows for every employee_id.
     */
    @Query("DELETE FROM statistics")
    suspend fun nukeStatisticsTableSuspend()

    /**
     * A row whose id matches an existing one overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(statistics: List<StatisticsEntity>)

    // Replaces all stored statistics with the given list
    suspend fun update(statistics: List<StatisticsEntity>) {
        // This clears rows for every employee, not only those in the list. The delete and the
        // insert are separate writes, so a subscriber can see an empty list between them, and a
        // failed insert leaves the table empty.
        nukeStatisticsTableSuspend()
        insertSuspend(statistics)
    }
}
