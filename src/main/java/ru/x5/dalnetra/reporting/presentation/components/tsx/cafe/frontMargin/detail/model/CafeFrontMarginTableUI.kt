/*
 * Holds the table rows with an end-of-data flag. The paging and refreshing flags default to false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model

data class CafeFrontMarginTableUI(
    val items: List<CafeFrontMarginCategoryUI>,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false,
)
