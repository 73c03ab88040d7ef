/*
 * Task lifecycle states, copied one to one from DataTaskState by TaskStateMapper.
 */
package ru.x5.mrm.task.common.domain.model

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
    UNKNOWN;
}
