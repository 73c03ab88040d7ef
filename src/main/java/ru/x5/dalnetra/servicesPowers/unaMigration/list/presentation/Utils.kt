/*
 * Turns a LocalDate into the Instant bounds of that day in a zone.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation

import kotlin.time.Instant

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus

fun LocalDate.startOfDay(tz: TimeZone): Instant = atStartOfDayIn(tz)

/**
 * The next day's start, giving the half-open range [start, end) even on days not 24 hours long.
 */
fun LocalDate.endExclusive(tz: TimeZone): Instant = plus(DatePeriod(days = 1)).atStartOfDayIn(tz)
