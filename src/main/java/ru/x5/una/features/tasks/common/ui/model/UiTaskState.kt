/*
 * Task lifecycle states shown in the UI, mirrored one-to-one from domain states.
 */
package ru.x5.una.features.tasks.common.ui.model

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
    UNKNOWN
}
