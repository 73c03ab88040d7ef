package ru.x5.dalnetra.reporting.data.tsAll.calendar.repository

import kotlin.coroutines.cancellation.CancellationException
import ru.x5.dalnetra.reporting.data.tsAll.calendar.api.CalendarApi
import ru.x5.dalnetra.reporting.data.tsAll.calendar.mapper.CalendarMapper
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.Calendar
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.repository.CalendarRepository

class CalendarRepositoryImpl (
    private val calendarApi: CalendarApi
) : CalendarRepository {
    /**
     * Any exception from the request or the mapping, except a cancellation, is returned as
     * Result.failure, so callers get a Result instead of a thrown error.
     */
    override suspend fun getCalendar(slice: String, skip: Int?, depth: Int?, reversed: Boolean?): Result<Calendar> {
        return try {
            val response = calendarApi.getCalendar(slice, skip, depth, reversed)
            Result.success(CalendarMapper.invoke(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
