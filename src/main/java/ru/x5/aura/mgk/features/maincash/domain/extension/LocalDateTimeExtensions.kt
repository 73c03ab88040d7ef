/*
 * Date-time helpers for the absolute millisecond distance between two values and for strict
 * ordering.
 */
package ru.x5.aura.mgk.features.maincash.domain.extension

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.toEpochMillis
import kotlin.math.abs

/**
 * Order-independent: abs drops the sign, so a.diffInMillis(b) equals b.diffInMillis(a).
 */
fun LocalDateTime.diffInMillis(other: LocalDateTime): Long {
    val thisMillis = toEpochMillis()
    val otherMillis = other.toEpochMillis()
    return abs(otherMillis - thisMillis)
}

fun LocalDateTime.isAfter(other: LocalDateTime): Boolean = this > other
