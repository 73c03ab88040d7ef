/*
 * One product filter entry: its type, an item count starting at zero, and whether it is selected.
 */
package ru.x5.mrm.expirationDate.ui.task.model

data class UiProductFilter(
    val type: ExpirationDateTaskProductFilters.FilterType,
    val counter: Int = 0,
    val checked: Boolean = false
)
