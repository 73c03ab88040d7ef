/*
 * Holds one product filter option for display: its filter type, an integer counter defaulting to
 * zero, and a checked flag defaulting to false.
 */
package ru.x5.mrm.coTask.ui.model

data class UiProductFilter(
    val type: COTaskProductFilters.FilterType,
    val counter: Int = 0,
    val checked: Boolean = false
)
