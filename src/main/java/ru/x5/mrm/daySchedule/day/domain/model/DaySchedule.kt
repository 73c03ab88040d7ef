/*
 * Holds one day's schedule; it counts as empty only when both the day and its intervals are
 * missing.
 */
package ru.x5.mrm.daySchedule.day.domain.model

/**
 * графики дня
 */
class DaySchedule(
    val day: Int? = null,

    /**
     * заголовок графика дня
     */
    val title: String? = null,

    val intervals: List<DayScheduleInterval>? = null
) {
    fun isEmpty() = day == null && intervals.isNullOrEmpty()
}
