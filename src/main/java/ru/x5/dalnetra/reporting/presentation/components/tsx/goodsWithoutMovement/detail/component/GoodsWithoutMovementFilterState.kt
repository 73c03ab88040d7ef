/*
 * Sort and page-size filter for the detail screen, defaulting to no sort and page size 30.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementSortUi

data class GoodsWithoutMovementFilterState(
    val sort: GoodsWithoutMovementSortUi? = null,
    val pageSize: Int = 30
)
