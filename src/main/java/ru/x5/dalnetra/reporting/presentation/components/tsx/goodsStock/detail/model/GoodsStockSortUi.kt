/*
 * Pairs the sorted column with its direction. A null instance means no column is sorted.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class GoodsStockSortUi(
    val field: GoodsStockOrderFieldUi,
    val direction: UISortOrder
)
