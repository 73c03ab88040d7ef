/*
 * Screen state for the detail table, holding the loaded rows, the paging and refresh flags, and
 * the optional totalKg and totalQty rows, which reuse the row type.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model

data class CafeProductionDetailUI(
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false,
    val data: List<CafeProductionDetailCategoryUI>,
    val totalKg: CafeProductionDetailCategoryUI?,
    val totalQty: CafeProductionDetailCategoryUI?,
)
