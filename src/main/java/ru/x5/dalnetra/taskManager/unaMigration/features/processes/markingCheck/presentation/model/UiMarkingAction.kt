/*
 * Four marking action values: three named actions plus UNKNOWN, declared alongside them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model

enum class UiMarkingAction {
    DISCOUNT,
    WRITE_OFF,
    MARKDOWN,
    UNKNOWN,
}
