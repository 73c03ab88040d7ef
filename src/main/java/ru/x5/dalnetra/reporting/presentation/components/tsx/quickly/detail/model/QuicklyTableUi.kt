/*
 * Holds a pageable table's state: category rows, a totals row, the next-page URL (may be null) and
 * paging and refresh flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model

data class QuicklyTableUi(
    val items: List<QuicklyCategoryUi>,
    val totalItems: QuicklyTotalCategoryUi,
    val nextUrl: String?,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false
)
