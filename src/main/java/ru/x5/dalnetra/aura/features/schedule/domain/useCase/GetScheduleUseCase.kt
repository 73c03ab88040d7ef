package ru.x5.dalnetra.aura.features.schedule.domain.useCase

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.YearMonth
import kotlinx.datetime.plus
import ru.x5.dalnetra.aura.features.schedule.domain.MonthScheduleManager
import ru.x5.dalnetra.aura.features.schedule.domain.model.ScheduleDay
import ru.x5.dalnetra.aura.features.schedule.domain.repository.ScheduleRepository
import ru.x5.dalnetra.platform.core.utils.datetime.nowIn

@Deprecated("")
class GetScheduleUseCase(private val repository: ScheduleRepository) {

    suspend operator fun invoke(employeeId: Int, nextMonth: Boolean): List<ScheduleDay> {
        val schedule = repository.getScheduleByEmployeeId(employeeId)
        val vacation = repository.getVacationByEmployeeId(employeeId)
        // Month is taken in the device zone, as the schedule header shows it. Adding one month
        // rolls the year, e.g. December becomes January of the next year.
        val month = YearMonth.nowIn(TimeZone.currentSystemDefault())
            .plus(if (nextMonth) 1 else 0, DateTimeUnit.MONTH)
        val scheduleManager = MonthScheduleManager(schedule, vacation, month)
        return buildList {
            // One entry per calendar day, so February yields 28 or 29 items.
            for (day in 1..month.numberOfDays) {
                add(scheduleManager.getScheduleDay(day))
            }
        }
    }
}
