/*
 * Passes the day number straight to the DAO and returns its flow of schedule rows with their
 * points unchanged.
 */
package ru.x5.mrm.daySchedule.day.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.DayScheduleDao
import ru.x5.mrm.database.entities.wrapper.DayScheduleWithPoints

class DayRepository(
    private val dayScheduleDao: DayScheduleDao
) {

    fun subscribeOnDaySchedule(day: Int): Flow<List<DayScheduleWithPoints>> {
        return dayScheduleDao.subscribeOnDayScheduleByDay(day)
    }
}
