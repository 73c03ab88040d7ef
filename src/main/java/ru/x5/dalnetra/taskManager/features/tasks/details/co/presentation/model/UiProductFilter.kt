/*
 * Pairs a filter type with a counter and a checked flag; as a data class, copy() can toggle
 * checked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model

import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.components.COTaskProductFilters

data class UiProductFilter(
    val type: COTaskProductFilters.FilterType,
    val counter: Int = 0,
    val checked: Boolean = false,
)
