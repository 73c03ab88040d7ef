/*
 * Screen state made of loaded rows, paging flags, and optional totalKg and totalQty rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model

data class BakeryTSXDetailUI(
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false,
    val data: List<BakeryTSXDetailCategoryUI>,
    val totalKg: BakeryTSXDetailCategoryUI?,
    val totalQty: BakeryTSXDetailCategoryUI?
)
