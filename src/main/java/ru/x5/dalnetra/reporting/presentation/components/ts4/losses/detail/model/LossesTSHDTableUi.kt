/*
 * Holds one page of category rows with its next-page URL, end flag and loading flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model

data class LossesTSHDTableUi(
    val items: List<LossesTSHDCategoryUi>,
    val nextUrl: String?,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false
)
