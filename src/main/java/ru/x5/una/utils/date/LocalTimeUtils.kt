/*
 * Formats a LocalTime with a DateTimePattern; patterns that contain date fields cannot be printed
 * from it.
 */
package ru.x5.una.utils.date

import java.time.LocalTime
import java.time.format.DateTimeFormatter

// Format: LocalTime -> String
fun LocalTime.format(timePattern: DateTimePattern): String {
    return format(DateTimeFormatter.ofPattern(timePattern.pattern))
}
