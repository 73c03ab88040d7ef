/*
 * Holds the displayed rows together with paging state; isPaging and isRefreshing default to false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model

data class RtoCompleteTableUi(
    val items: List<RtoCompleteCategoryUi>,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false
)
