/*
 * Turns a typed slice into its string name and forwards the query, otherwise unchanged, to the
 * calendar repository.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase

import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.Calendar
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.repository.CalendarRepository

class LoadCalendarUseCase(
    private val calendarRepository: CalendarRepository
) {
    /**
     * skip defaults to 0 and reversed to false, though callers may still pass null, while depth
     * has no default and must always be given, even as null.
     */
    suspend operator fun invoke(
        slice: CalendarSlice,
        skip: Int? = 0,
        depth: Int?,
        reversed: Boolean? = false
    ): Result<Calendar> {
        // The repository's Result is returned as is, so no error is mapped here.
        return calendarRepository.getCalendar(
            slice = slice.value,
            skip = skip,
            depth = depth,
            reversed = reversed
        )
    }
}
