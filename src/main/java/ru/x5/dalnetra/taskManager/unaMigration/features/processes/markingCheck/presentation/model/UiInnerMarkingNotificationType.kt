/*
 * Three notification levels, declared in rising order so that OK, WARNING and DANGER have ordinals
 * 0 to 2.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model

enum class UiInnerMarkingNotificationType {
    OK,
    WARNING,
    DANGER
}
