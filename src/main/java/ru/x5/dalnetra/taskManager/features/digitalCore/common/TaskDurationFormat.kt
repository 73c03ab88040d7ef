/*
 * Holds a duration in its displayed unit, where hours-and-minutes keeps minutes as a zero-padded
 * two-digit string.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.common

sealed interface TaskDurationFormat {
    data class HoursMinutes(
        val hours: Long,
        val minutes: String,
    ) : TaskDurationFormat

    data class Minutes(
        val minutes: Long,
    ) : TaskDurationFormat

    data class Seconds(
        val seconds: Long,
    ) : TaskDurationFormat
}
