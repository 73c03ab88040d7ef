/*
 * Pairs a product filter type with a counter and checked flag, which default to zero and false.
 */
package ru.x5.mrm.manualTask.ui.model

data class UiProductFilter(
    val type: ManualTaskProductFilters.FilterType,
    val counter: Int = 0,
    val checked: Boolean = false
)
