/*
 * Holds the flags and raw timing data that decide how a task's timer resolves.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.common

data class DigitalCoreTaskTimingSettings(
    val isTimerRequired: Boolean,
    val isCompletionFeedbackRequired: Boolean = true,
    val timingInput: DigitalCoreTaskTimingInput,
)
