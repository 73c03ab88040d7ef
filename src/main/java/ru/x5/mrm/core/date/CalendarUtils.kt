package ru.x5.mrm.core.date

import java.util.Calendar
import java.util.Date

private const val ONE = 1
private const val ZERO = 0

val currentCalendar: Calendar
    get() = Calendar.getInstance().apply { time = Date() }

/**
 * Mutates the receiver: the calendar itself stays at midnight afterwards.
 */
fun Calendar.startOfDay(): Date {
    set(Calendar.HOUR_OF_DAY, ZERO)
    set(Calendar.MINUTE, ZERO)
    set(Calendar.SECOND, ZERO)
    set(Calendar.MILLISECOND, ZERO)
    return time
}

// Last millisecond of the calendar's day: start of the next day minus one millisecond.
fun Calendar.endOfDay(): Date {
    // The calendar is left at the next day's midnight; only the returned Date loses the
    // millisecond.
    add(Calendar.DAY_OF_YEAR, ONE)
    return startOfDay().apply { time -= ONE }
}
