/*
 * Holds category rows with paging data: a nullable next-page URL, an end flag and two loading
 * flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model

data class GoodsWithoutMovementTableUi(
    val items: List<GoodsWithoutMovementCategoryUi>,
    val nextUrl: String?,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false,
)
