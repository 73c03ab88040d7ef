/*
 * Lists task states. Inserting a state before UNKNOWN changes its ordinal.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.model

@Deprecated(message = "")
enum class UiTaskState {
    NEW,
    PROGRESS,
    REOPENED,
    PAUSE,
    REVIEW,
    READY,
    COMPLETED,
    OVERDUE,
    IMPOSSIBLE,
    UNKNOWN,
}
