/*
 * Turns each category item into one table row of two cells, the ui4 value and then the margin
 * percentage, and tags each cell with a locator built from the widget type and the cell's grid
 * position.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginCategoryUI

/**
 * Rows keep the order and count of items, so an empty list gives no rows; note the locator takes
 * the horizontal index before the vertical one.
 */
fun createRows(
    items: List<CafeFrontMarginCategoryUI>,
    widgetType: WidgetType = WidgetType.CAFE_FRONT_MARGIN_TSX,
) = items.map { item ->
    listOf(
        cellContent { verticalIndex, horizontalIndex ->
            DataTableCell(
                leftValue = item.ui4,
                locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            DataTableCell(
                leftValue = item.marginPct,
                locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
            )
        },
    )
}
