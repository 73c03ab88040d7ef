/*
 * Pairs a filter type with a counter and checked flag, defaulting to zero and unchecked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model

data class UiProductFilter(
    val type: ExpirationDateTaskProductFilters.FilterType,
    val counter: Int = 0,
    val checked: Boolean = false
)
