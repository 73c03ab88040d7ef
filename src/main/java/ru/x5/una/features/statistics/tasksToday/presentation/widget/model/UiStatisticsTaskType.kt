/*
 * Task kinds shown by the widget; declaration order sets default row order.
 */
package ru.x5.una.features.statistics.tasksToday.presentation.widget.model

enum class UiStatisticsTaskType {
    CHECK_SHELF,
    CHECK_EXPIRATION,
    CO_TASKS,
    TAG_UPDATE,
    NEW_PLANOGRAM,
    DTO
}
