/*
 * Extension helpers that compare a date with the current date in the device's default time zone,
 * which is read afresh on every call.
 */
package ru.x5.una.kmp.utils.date

import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

fun LocalDate.isToday(): Boolean =
    this == Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

/**
 * Subtracting a DAY rolls over month and year boundaries, so on 1 March this compares against the
 * last day of February.
 */
fun LocalDate.isYesterday(): Boolean =
    this == Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.minus(1, DateTimeUnit.DAY)

fun LocalDate.isDayBeforeYesterday(): Boolean =
    this == Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.minus(2, DateTimeUnit.DAY)

fun LocalDate.Companion.now(): LocalDate = LocalDateTime.now().date
