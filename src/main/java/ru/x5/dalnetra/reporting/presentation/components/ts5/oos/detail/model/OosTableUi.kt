/*
 * Holds the table rows with their paging and refresh flags and an optional summary row.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model

data class OosTableUi(
    val items: List<OosCategoryUi>,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false,
    val total: OosTotalUi? = null,
)
