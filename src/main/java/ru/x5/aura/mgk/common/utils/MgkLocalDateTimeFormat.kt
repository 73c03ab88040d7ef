/*
 * Holds a date format of day, abbreviated localized month name and year, separated by single
 * spaces.
 */
package ru.x5.aura.mgk.common.utils

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import ru.x5.dalnetra.platform.core.formatting.time.LOCALIZED_ABBREVIATED

object MgkLocalDateTimeFormat {
    val dd_MMM_yyyy: DateTimeFormat<LocalDate> = LocalDate.Format {
        // Day of month is zero-padded by default, so 5 prints as 05.
        day()
        char(' ')
        monthName(MonthNames.LOCALIZED_ABBREVIATED)
        char(' ')
        year()
    }
}
