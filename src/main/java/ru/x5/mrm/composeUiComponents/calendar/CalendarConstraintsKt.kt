/*
 * Holds the default year bounds and factories for date validators; each validator returns true
 * only when every date in the list passes, so an empty list is always accepted.
 */
@file:JvmName("CalendarConstraintsKt")

package ru.x5.mrm.composeUiComponents.calendar

import java.time.LocalDate

internal const val DEFAULT_MIN_YEAR_CONSTRAINT = 1900
internal const val DEFAULT_MAX_YEAR_CONSTRAINT = 2100

fun dateValidatorBetween(min: LocalDate?, max: LocalDate?): (List<LocalDate>) -> Boolean {
    return { list ->
        list.all {
            // A null bound is not checked, so dateValidatorBetween(null, null) accepts any list;
            // both bounds are inclusive.
            !(min?.let { min -> it < min } ?: false) && !(max?.let { max -> it > max } ?: false)
        }
    }
}

fun dateValidatorBefore(max: LocalDate) : (List<LocalDate>) -> Boolean {
    return { list -> list.all { it <= max } }
}

fun dateValidatorAfter(min: LocalDate) : (List<LocalDate>) -> Boolean {
    return { list -> list.all { it >= min } }
}
