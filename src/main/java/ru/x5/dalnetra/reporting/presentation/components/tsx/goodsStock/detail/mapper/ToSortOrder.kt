/*
 * Derives the sort indicator that a single table column should show from the current, possibly
 * absent, sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockSortUi

/**
 * With sort (SALES_AVG, d), SALES_AVG yields d and PLU_ID yields DEFAULT. A null sort yields
 * DEFAULT for every column. Because forField is non-null, the equality passing also smart-casts
 * this to non-null.
 */
fun GoodsStockSortUi?.toSortOrder(forField: GoodsStockOrderFieldUi): UISortOrder =
    if (this?.field == forField) this.direction else UISortOrder.DEFAULT
