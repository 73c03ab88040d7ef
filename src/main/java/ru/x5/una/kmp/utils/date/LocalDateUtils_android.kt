/*
 * Formats a date through java.time using the pattern string carried by DateTimePattern.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package ru.x5.una.kmp.utils.date

import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

/**
 * An invalid pattern string makes DateTimeFormatter.ofPattern throw.
 */
actual fun LocalDate.format(datePattern: DateTimePattern): String =
    toJavaLocalDate().format(DateTimeFormatter.ofPattern(datePattern.pattern))
