package ru.x5.mrm.schedule.month.calendar

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Date
import ru.x5.mrm.core.ktx.parseLocalDate
import ru.x5.mrm.core.ktx.stringRepresentation
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.VacationEntity
import ru.x5.mrm.schedule.month.calendar.ScheduleDay.EmptyDay
import ru.x5.mrm.schedule.month.calendar.ScheduleDay.Type
import ru.x5.mrm.schedule.month.calendar.ScheduleDay.VacationDay
import ru.x5.mrm.schedule.month.calendar.ScheduleDay.WorkingDay

/**
 * Прослойка, которая дает информацию о каждом дне в месяце, который был передан
 *
 * @property schedule расписание смен
 * @property vacation список запланированных каникул
 * @property month месяц, для которого требуется получить информацию
 */
internal class MonthScheduleManager(
    private val schedule: List<ScheduleEntity>,
    private val vacation: List<VacationEntity>,
    private val month: YearMonth
) {

    private val vacationList = getVacationForMonth()

    /**
     * Keyed by day of month; if two entries fall on the same day, associateBy keeps the last one.
     */
    private val shiftMap = getShiftsForMonth()

    private val weekends: List<Int> = getWeekendsOfMonth()

    /**
     * Возвращает описание типа дня месяца по номеру дня в месяце (3 = третий день месяца)
     *
     * @param dayOfMonth номер дня в месяце
     */
    fun getScheduleDay(dayOfMonth: Int): ScheduleDay {
        // dayOfMonth must lie in 1..month length, otherwise YearMonth.atDay throws
        // DateTimeException.
        val type = getTypeOfDay(dayOfMonth)

        return when {
            // A shift takes precedence over a vacation on the same day, so a working day inside a
            // vacation shows as working.
            shiftMap[dayOfMonth] != null -> shiftMap[dayOfMonth]!!.run {
                WorkingDay(
                    dayOfMonth.toString(),
                    type,
                    timeBegin,
                    timeEnd
                )
            }

            vacationList.contains(dayOfMonth) -> VacationDay(dayOfMonth.toString(), type)
            else -> EmptyDay(dayOfMonth.toString(), type)
        }
    }

    /**
     * Преобразуем в Map расписание смен, где ключом будет
     * номер дня в которую будет выходить сотрудник
     */
    private fun getShiftsForMonth() = schedule
        .filter { it.date.parseLocalDate() in month.atDay(1)..month.atEndOfMonth() }
        .associateBy { it.date.parseLocalDate().dayOfMonth }

    /**
     * Составляем список из номеров выходных дней в месяце ( в диапазоне от 1 до 31 )
     */
    private fun getWeekendsOfMonth() = (1..month.lengthOfMonth())
        .filter { day ->
            month.atDay(day).dayOfWeek.run {
                this == DayOfWeek.SATURDAY || this == DayOfWeek.SUNDAY
            }
        }

    /**
     * Составляем список из номеров дней пребывания в отпуске
     * Отпуска могут попадать на несколько месяцев, поэтому нужно искать
     * пересечение интервала пребывания в отпуске с заданным месяцем и искать дни
     * в этом месяце.
     *
     * // Декабрь: 30 31 Январь: 1 2 3 4 5 6 7 8
     * vacation.begin ---------------> vacation.end
     *                  month --> month
     *                      (1 , 5)
     */
    private fun getVacationForMonth(): List<Int> =
        vacation
            .flatMap {
                val beginVacation = parseLocalDate(it.begin)
                val endVacation = parseLocalDate(it.end)

                val beginMonth = month.atDay(1)
                val endMonth = month.atEndOfMonth()

                // A vacation that does not overlap this month contributes no days.
                if (beginMonth > endVacation || endMonth < beginVacation) return@flatMap listOf()

                // Clip the vacation to the month: a vacation from 28 January to 5 February yields
                // days 28..31 for January and 1..5 for February.
                val begin = if (beginVacation < beginMonth) 1 else beginVacation.dayOfMonth
                val end = if (endVacation > endMonth) endMonth.dayOfMonth else endVacation.dayOfMonth
                return@flatMap begin..end
            }

    /**
     * Получаем тип дня по номеру дня месяца
     */
    private fun getTypeOfDay(dayOfMonth: Int) = month.atDay(dayOfMonth)
        .run {
            // Read on every call in the system default zone, so the same manager can return
            // different types after midnight.
            val today = LocalDate.now()
            when {
                isBefore(today) -> Type.PAST

                isEqual(today) -> Type.CURRENT

                // Checked after PAST and CURRENT, so only future weekend days get WEEKEND.
                dayOfMonth in weekends -> Type.WEEKEND

                else -> Type.FUTURE
            }
        }

    private fun parseLocalDate(date: Date): LocalDate {
        return date.stringRepresentation().parseLocalDate()
    }
}
