/*
 * Declares the data access for stored day schedules and their points: a replace-all write path and
 * a reactive read by day. The write path deletes every day_schedule row, then inserts the
 * schedules, then the points. It runs as one transaction, so readers never see the table empty
 * between those steps.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.DayScheduleEntity
import ru.x5.mrm.database.entities.DaySchedulePointEntity
import ru.x5.mrm.database.entities.wrapper.DayScheduleWithPoints

@Dao
interface DayScheduleDao {

    // Replaces all stored day schedules with the given schedules and points
    @Transaction
    suspend fun addOrUpdateDaySchedules(
        daySchedules: List<DayScheduleEntity>,
        points: List<DaySchedulePointEntity>
    ) {
        // Clearing the table first removes schedules that are missing from the new list, which
        // REPLACE inserts alone would keep.
        nukeDayScheduleTable()
        insertDaySchedules(daySchedules)
        insertPoints(points)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDaySchedules(entities: List<DayScheduleEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPoints(entities: List<DaySchedulePointEntity>)

    @Transaction
    @Query(
        "SELECT * FROM day_schedule WHERE day = :day"
    )
    /**
     * Emits the schedules for the given day together with their points.
     */
    fun subscribeOnDayScheduleByDay(day: Int): Flow<List<DayScheduleWithPoints>>

    @Query(
        "DELETE FROM day_schedule"
    )
    suspend fun nukeDayScheduleTable()

}
