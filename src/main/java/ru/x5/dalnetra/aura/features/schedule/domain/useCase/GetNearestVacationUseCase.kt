/*
 * Picks the employee's earliest entry of the VACATION type that is under way today or starts
 * later, and formats its begin and end dates as "begin - end" using the dd_MM format. It returns
 * null when no entry qualifies.
 */
package ru.x5.dalnetra.aura.features.schedule.domain.useCase

import kotlin.time.Clock
import kotlinx.datetime.LocalDateRange
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import ru.x5.dalnetra.aura.features.schedule.domain.model.VacationType
import ru.x5.dalnetra.aura.features.schedule.domain.repository.ScheduleRepository
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Deprecated("")
class GetNearestVacationUseCase(private val repository: ScheduleRepository) {

    suspend operator fun invoke(employeeId: Int): String? {
        val vacations = repository.getVacationByEmployeeId(employeeId)
        // Today is taken in the device's local time zone.
        val currentDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
        val formatter = LocalDateTimeFormat.dd_MM

        return vacations
            .filter { vacation ->
                val vacationRange = LocalDateRange(vacation.begin, vacation.end)
                // The date range includes both ends. For example, if today is 10 March, entries
                // for 1–15 March and 20 April pass, while 1–5 March is dropped.
                vacation.typeId == VacationType.VACATION.typeId &&
                        (vacationRange.contains(currentDate) || currentDate < vacation.begin)
            }
            .minByOrNull { it.begin }
            ?.let {
                "${formatter.format(it.begin)} - ${formatter.format(it.end)}"
            }
    }
}
