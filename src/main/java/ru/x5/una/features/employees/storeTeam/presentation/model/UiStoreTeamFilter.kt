/*
 * A filter option: its type, a count defaulting to zero, and whether it is selected.
 */
package ru.x5.una.features.employees.storeTeam.presentation.model

data class UiStoreTeamFilter(
    val type: UiStoreTeamFilterType,
    val counter: Int = 0,
    val selected: Boolean = false
)
