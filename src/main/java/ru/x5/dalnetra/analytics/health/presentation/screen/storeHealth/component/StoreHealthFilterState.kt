package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component

/**
 * Both flags default to false, so the filter starts off and hidden.
 */
data class StoreHealthFilterState(
    val isFiltered: Boolean = false,
    val isFilterVisible: Boolean = false,
)
