/*
 * Converts the online sales detail domain model into its UI model, mapping each item and its
 * nested children recursively. Statuses and values go through toUi(), and missing lists become
 * empty ones, so the UI side holds no null lists.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model.OnlineSalesDetailItemModel
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model.OnlineSalesDetailModel
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.model.OnlineSalesDetailItemUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.model.OnlineSalesDetailUI

fun OnlineSalesDetailModel.toUI(): OnlineSalesDetailUI {
    return OnlineSalesDetailUI(
        items = items?.map { it.toUI() } ?: emptyList()
    )
}

/**
 * Calls itself for every child, so the UI tree has the same depth and order as the domain tree; a
 * null child list ends the branch with an empty list.
 */
private fun OnlineSalesDetailItemModel.toUI(): OnlineSalesDetailItemUI {
    return OnlineSalesDetailItemUI(
        status = this.status.toUi(),
        value = this.value.toUi(),
        children = this.children?.map { it.toUI() } ?: emptyList()
    )
}
