/*
 * Holds one product filter type with its counter and checked state.
 */
package ru.x5.mrm.top.v2.ui.model

data class UiProductFilter(
    val type: TopTaskProductFilters.FilterType,
    val counter: Int = 0,
    val checked: Boolean = false
)
