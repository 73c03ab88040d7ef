/*
 * Ten possible task states, declared in order from NEW through UNKNOWN.
 */
package ru.x5.mrm.task.common.ui.model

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
