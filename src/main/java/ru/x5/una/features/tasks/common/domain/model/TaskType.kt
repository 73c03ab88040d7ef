/*
 * Lists the task kinds that Task and TaskGroup refer to. The list ends with UNKNOWN.
 */
package ru.x5.una.features.tasks.common.domain.model

enum class TaskType {
    CHECK_SHELF,
    TAG_UPDATE,
    CHECK_EXPIRATION,
    STAFF,
    REGULAR_NIGHT,
    REGULAR,
    CO_TASK,
    MANUAL_TASK,
    POLL_TASK,
    NEW_PLANOGRAM,
    DTO_TASK,
    SIMPLE_TASK,
    UNKNOWN
}
