/*
 * Pairs a filter type with a counter and selection flag, defaulting to zero and unselected.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.model

data class UiStoreTeamFilter(
    val type: UiStoreTeamFilterType,
    val counter: Int = 0,
    val selected: Boolean = false
)
