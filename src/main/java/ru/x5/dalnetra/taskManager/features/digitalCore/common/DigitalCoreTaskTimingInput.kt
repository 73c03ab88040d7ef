/*
 * Raw timing fields of a task; all but the deadline-fixed flag may be null.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.common

data class DigitalCoreTaskTimingInput(
    val isDeadlineFixed: Boolean,
    val startAtEpochMs: Long?,
    val deadlineEpochMs: Long?,
    val timeNeedForTaskInSeconds: Long?,
    val stateChangedToProgressEpochMs: Long?,
)
