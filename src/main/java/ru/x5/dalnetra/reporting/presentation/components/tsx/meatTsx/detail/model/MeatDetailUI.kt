/*
 * Holds the detail table state: data rows, an optional totals row and paging/refresh flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model

data class MeatDetailUI(
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false,
    val data: List<MeatDetailRowUI>,
    val totalKg: MeatDetailRowUI?,
)
