/*
 * Lists fourteen task kinds as a deprecated enum. Its annotation points callers to the TaskType in
 * the task common domain module.
 */
package ru.x5.mrm.core.model

@Deprecated(message = "use TaskType from feature:task:common:domain")
enum class TaskType {
    CHECK_SHELF,
    TAG_UPDATE,
    COMPLAINT,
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
    LOCAL_INVENTORY;
}
