/*
 * Lists task kinds with UNKNOWN declared last. It is deprecated with an empty message, like
 * UiTask.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.model

@Deprecated(message = "")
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
    UNKNOWN,
}
