/*
 * Lists the group kinds a TaskGroup can carry, with ALL among them.
 */
package ru.x5.una.features.tasks.common.domain.model

enum class TaskGroupType {
    ALL,
    ADMINISTRATION,
    UPDATE_PRICE_TAG,
    EXPIRATION_DATES,
    AVAILABILITY,
    OTHER,
    STAFF,
    DTO,
    PLANOGRAMS,
    ALERTS,
    MANAGER_TASKS_GK,
    PLANNED,
}
