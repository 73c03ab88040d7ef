/*
 * Formats through java.time, building a new formatter on each call; text fields such as month
 * names use the default locale.
 */
package ru.x5.una.kmp.utils.date

import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

fun LocalDateTime.format(dateTimePattern: DateTimePattern): String = toJavaLocalDateTime()
    .format(DateTimeFormatter.ofPattern(dateTimePattern.pattern))
