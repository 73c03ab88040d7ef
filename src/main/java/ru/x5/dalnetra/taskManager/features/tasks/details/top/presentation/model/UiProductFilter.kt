/*
 * A filter type paired with a counter and a checked flag.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model

data class UiProductFilter(
    val type: TopTaskProductFilters.FilterType,
    val counter: Int = 0,
    val checked: Boolean = false
)
