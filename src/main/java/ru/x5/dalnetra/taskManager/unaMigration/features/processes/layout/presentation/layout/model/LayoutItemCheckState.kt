/*
 * Three check outcomes for a layout item: unchecked, negative or positive.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model

@Deprecated(message = "")
enum class LayoutItemCheckState {
    STATE_NOT_CHECKED,
    STATE_NEGATIVE_CHECKED,
    STATE_POSITIVE_CHECKED
}
