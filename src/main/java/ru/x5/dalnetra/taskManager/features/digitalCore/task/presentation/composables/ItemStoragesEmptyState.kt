/*
 * Declares a two-value enum with no fields, methods or behaviour.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

enum class ItemStoragesEmptyState {
    COMPLETED,
    FILTERED
}
