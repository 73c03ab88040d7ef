/*
 * Limits a Material3 date picker to recent dates, calling the supplied current-date function on
 * every check so the window follows the clock.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

import androidx.compose.material3.SelectableDates
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

// Allows the current date and the six days before it.
class VerificationStatisticsSelectableDates(
    private val currentDate: () -> LocalDate
): SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val selectedDate = Instant.ofEpochMilli(utcTimeMillis)
            .atZone(ZoneId.of("UTC"))
            .toLocalDate()

        // If today is the 10th, dates after the 3rd and before the 11th pass, so the 4th through
        // the 10th.
        return selectedDate.isAfter(
            currentDate().minusDays(7)
        ) && selectedDate.isBefore(currentDate().plusDays(1))
    }

    /**
     * If the current date is in 2025, only years after 2023 are allowed.
     */
    override fun isSelectableYear(year: Int): Boolean =
        year > currentDate().minusYears(2).year
}
