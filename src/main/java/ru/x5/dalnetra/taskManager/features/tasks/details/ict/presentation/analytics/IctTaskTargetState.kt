/*
 * Lists the task states a state change can target; unlike the subtask states, it has progress and
 * no reopened.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

internal enum class IctTaskTargetState(val value: String) {
    PROGRESS("progress"),
    COMPLETED("completed"),
    IMPOSSIBLE("impossible"),
}
