/*
 * Holds the category rows with a nullable nextUrl, an endReached marker and two loading flags that
 * default to false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model

data class LossesTableUi(
    val items: List<LossesCategoryUi>,
    val nextUrl: String?,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false
)
