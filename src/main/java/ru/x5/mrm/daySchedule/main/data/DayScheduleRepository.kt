/*
 * Fetches all day schedules from the API, maps them into schedule and point entities, and passes
 * both lists to the DAO in one call.
 */
package ru.x5.mrm.daySchedule.main.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.DayScheduleDao
import ru.x5.mrm.daySchedule.main.data.api.DayScheduleApi

class DayScheduleRepository(
    private val dayScheduleApi: DayScheduleApi,
    private val dayScheduleDao: DayScheduleDao
) {

    suspend fun loadDaySchedules() {
        // The network call and the database write both run on the IO dispatcher; any exception
        // reaches the caller.
        withContext(Dispatchers.IO) {
            val daySchedulesResponses = dayScheduleApi.getDaySchedules()
            val (daySchedules, daySchedulePoints) = ResponseToDaySchedulesMapper(daySchedulesResponses)
            dayScheduleDao.addOrUpdateDaySchedules(daySchedules, daySchedulePoints)
        }
    }
}
