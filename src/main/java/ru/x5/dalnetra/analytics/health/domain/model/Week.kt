/*
 * Wraps the first day of a week and computes, from the system clock in the default time zone, the
 * Monday of the latest week treated as available. lastWeek wraps that Monday in a Week.
 */
package ru.x5.dalnetra.analytics.health.domain.model

import kotlin.time.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

data class Week(val firstDay: LocalDate) {
    companion object {
        fun lastAvailableWeekMonday(): LocalDate {
            val currentDate = Clock.System
                .now()
                .toLocalDateTime(TimeZone.currentSystemDefault())
                .date

            return currentDate - currentDate.deltaToClosestMonday()
        }

        // Distance back to the Monday of the previous week; on a Monday two weeks back
        private fun LocalDate.deltaToClosestMonday(): DatePeriod {
            return if (dayOfWeek == DayOfWeek.MONDAY) DatePeriod(days = 14)
            else DatePeriod(days = dayOfWeek.isoDayNumber - DayOfWeek.MONDAY.isoDayNumber + 7)
        }

        fun lastWeek(): Week {
            return Week(lastAvailableWeekMonday())
        }
    }
}
