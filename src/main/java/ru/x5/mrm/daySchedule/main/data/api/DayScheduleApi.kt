/*
 * Declares a Retrofit suspending GET that loads every work schedule entry as one list.
 */
package ru.x5.mrm.daySchedule.main.data.api

import retrofit2.http.GET

interface DayScheduleApi {

    @GET("api/work_schedules/")
    suspend fun getDaySchedules(): List<DaySchedulesResponse>
}
