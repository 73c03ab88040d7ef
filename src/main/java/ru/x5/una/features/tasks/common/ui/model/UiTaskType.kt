/*
 * Task kinds shown in the UI, each mirroring a domain task type of the same name.
 */
package ru.x5.una.features.tasks.common.ui.model

enum class UiTaskType {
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
