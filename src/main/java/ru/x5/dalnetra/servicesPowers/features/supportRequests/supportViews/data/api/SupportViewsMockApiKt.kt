/*
 * Formats a LocalDateTime as year-month-day, then T, hour:minute:second, a fraction and a literal
 * Z. The Z is plain text, not a zone conversion. JvmName sets the Java class name for this
 * top-level formatter.
 */
@file:JvmName("SupportViewsMockApiKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.api

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char

private const val DATE_SEPARATOR = '-'
private const val TIME_SEPARATOR = ':'

internal val formatter: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
    year()
    char(DATE_SEPARATOR)
    monthNumber()
    char(DATE_SEPARATOR)
    day()
    char('T')
    hour()
    char(TIME_SEPARATOR)
    minute()
    char(TIME_SEPARATOR)
    second()
    char('.')
    secondFraction()
    char('Z')
}
