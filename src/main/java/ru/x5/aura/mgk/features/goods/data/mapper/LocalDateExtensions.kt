/*
 * Parses date and date-time strings with fixed LocalDateTimeFormat patterns. Input that does not
 * match makes the parse throw, and nothing here catches it.
 */
package ru.x5.aura.mgk.features.goods.data.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

fun parseDateTime(dateTimeString: String): LocalDateTime {
    return LocalDateTime.parse(dateTimeString, LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
}

fun parseDate(dateString: String): LocalDate {
    return LocalDate.parse(dateString, LocalDateTimeFormat.dd_MM_yyyy)
}
