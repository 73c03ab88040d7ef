/*
 * Pairs one goods-without-movement ordering field with an ascending or descending direction for
 * the detail table.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class GoodsWithoutMovementSortUi(
    val field: GoodsWithoutMovementOrderFieldUi,
    val direction: UISortOrder,
)
