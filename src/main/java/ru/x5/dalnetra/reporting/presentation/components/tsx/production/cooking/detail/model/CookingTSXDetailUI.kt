/*
 * Screen state for the detail table: the loaded rows plus two optional summary rows, with paging
 * and refresh flags defaulting to false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model

data class CookingTSXDetailUI(
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false,
    val data: List<CookingTSXDetailCategoryUI>,
    val totalKg: CookingTSXDetailCategoryUI?,
    val totalQty: CookingTSXDetailCategoryUI?,
)
