/*
 * Formats a time of day through java.time using the pattern string carried by DateTimePattern.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package ru.x5.una.kmp.utils.date

import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalTime

/**
 * An invalid pattern string makes DateTimeFormatter.ofPattern throw.
 */
actual fun LocalTime.format(timePattern: DateTimePattern): String =
    toJavaLocalTime().format(DateTimeFormatter.ofPattern(timePattern.pattern))
