/*
 * Formats a ZonedDateTime with a DateTimePattern, printing its own wall-clock fields without any
 * zone conversion.
 */
package ru.x5.una.utils.date

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun ZonedDateTime.format(dateTimePattern: DateTimePattern): String {
    return format(DateTimeFormatter.ofPattern(dateTimePattern.pattern))
}
