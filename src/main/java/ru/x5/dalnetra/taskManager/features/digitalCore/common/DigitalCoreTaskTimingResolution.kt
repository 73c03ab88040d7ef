/*
 * Enumerates the outcomes of resolving a task's timing: hidden, a fixed duration in seconds, a
 * running or overdue timer with origin and end epoch milliseconds, or an invalid result carrying a
 * textual reason.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.common

sealed interface DigitalCoreTaskTimingResolution {
    data object Hidden : DigitalCoreTaskTimingResolution

    data class StaticDuration(
        val durationSeconds: Long,
    ) : DigitalCoreTaskTimingResolution

    data class ActiveTimer(
        val originEpochMs: Long,
        val endEpochMs: Long,
        val remainingEpochMs: Long,
    ) : DigitalCoreTaskTimingResolution

    data class OverdueTimer(
        val originEpochMs: Long,
        val endEpochMs: Long,
        val overdueEpochMs: Long,
    ) : DigitalCoreTaskTimingResolution

    data class Invalid(
        val reason: String,
    ) : DigitalCoreTaskTimingResolution
}
