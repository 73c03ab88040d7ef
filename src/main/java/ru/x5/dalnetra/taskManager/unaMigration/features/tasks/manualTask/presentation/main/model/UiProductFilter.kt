/*
 * Pairs a filter type with a counter and checked flag, defaulting to zero and unchecked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model

data class UiProductFilter(
    val type: ManualTaskProductFilters.FilterType,
    val counter: Int = 0,
    val checked: Boolean = false
)
