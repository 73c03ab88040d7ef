/*
 * Gives each table column its sort order from the current, possibly absent, sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementSortUi

/**
 * A null sort or a sort on another field yields DEFAULT; for example, a sort on STOCK returns its
 * direction for forField STOCK and DEFAULT for NAME.
 */
internal fun GoodsWithoutMovementSortUi?.toSortOrder(
    forField: GoodsWithoutMovementOrderFieldUi,
): UISortOrder = if (this?.field == forField) direction else UISortOrder.DEFAULT
