/*
 * Lists the subtask states an analytics state change can target, each with a string value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

internal enum class IctSubtaskTargetState(val value: String) {
    COMPLETED("completed"),
    IMPOSSIBLE("impossible"),
    REOPENED("reopened"),
}
