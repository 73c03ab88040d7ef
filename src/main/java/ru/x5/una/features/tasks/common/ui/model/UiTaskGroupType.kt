/*
 * Task group categories; each constant needs its own branch in the icon property.
 */
package ru.x5.una.features.tasks.common.ui.model

enum class UiTaskGroupType {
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
