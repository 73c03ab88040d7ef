/*
 * Ten task states; ordinal and default comparison follow declaration order.
 */
package ru.x5.dalnetra.aura.common.features.tasks.domain

@Deprecated(message = "")
enum class TaskState {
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
