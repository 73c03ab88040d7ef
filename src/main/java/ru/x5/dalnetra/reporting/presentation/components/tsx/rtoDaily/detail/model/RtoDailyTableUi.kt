/*
 * Holds the detail table's category rows, the next-page URL, and flags for end-of-data, paging and
 * refreshing.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model

data class RtoDailyTableUi(
    val items: List<RtoDailyCategoryUi>,
    val nextUrl: String?,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false,
)
