/*
 * Holds one selectable category row, with its id, display name and checked flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.model

data class UiCategory(
    val id: Int,
    val name: String,
    val isChecked: Boolean
)
