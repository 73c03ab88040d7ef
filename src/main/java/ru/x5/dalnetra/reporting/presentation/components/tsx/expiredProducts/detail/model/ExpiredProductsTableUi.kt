/*
 * Holds one page of expired-product categories with its paging link and loading flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model

data class ExpiredProductsTableUi(
    val items: List<ExpiredProductsCategoryUi>,
    val nextUrl: String?,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false
)
