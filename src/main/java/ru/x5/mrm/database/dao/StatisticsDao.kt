package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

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
    @Transaction
    suspend fun update(statistics: List<StatisticsEntity>) {
        // This clears rows for every employee, not only those in the list. The delete and the
        // insert run in one transaction, so subscribers never see the table emptied between them,
        // and a failed insert leaves the previous rows in place.
        nukeStatisticsTableSuspend()
        insertSuspend(statistics)
    }
}
