/*
 * Turns a list of expiring-product category items into table rows, one row per item in input
 * order, each holding nine cells in a fixed column order: plu, name, ui2, supplyDate, shelfLife,
 * daysTo, stock, losses, lossesCost. Each cell is a cellContent lambda that takes a vertical and a
 * horizontal index and returns a LazyDataTableCell showing one item field as its left value. Each
 * cell also gets a LocatorItem built from the widget type and those two indexes.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsCategoryUI

/**
 * An empty items list gives an empty row list. The lambda receives the indexes as vertical then
 * horizontal, but LocatorItem gets them as horizontal then vertical. For example, the name cell of
 * the third row with zero-based indexes would get LocatorItem(widgetType, 1, 2). The name cell
 * wraps to at most three lines and the ui2 cell to two. The other seven cells pass no maxLines and
 * use LazyDataTableCell's default.
 */
fun createDataRows(
    items: List<ExpiresProductsCategoryUI>,
    widgetType: WidgetType = WidgetType.EXPIRES_PRODUCTS_TSX,
): List<List<CellContentInfo>> = items.map { item ->
    listOf(
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.plu,
                locator = LocatorItem(
                    widgetType, horizontalIndex, verticalIndex
                ),
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.name,
                locator = LocatorItem(
                    widgetType, horizontalIndex, verticalIndex
                ),
                maxLines = 3,
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.ui2,
                locator = LocatorItem(
                    widgetType, horizontalIndex, verticalIndex
                ),
                maxLines = 2,
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.supplyDate,
                locator = LocatorItem(
                    widgetType, horizontalIndex, verticalIndex
                ),
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.shelfLife,
                locator = LocatorItem(
                    widgetType, horizontalIndex, verticalIndex
                ),
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.daysTo,
                locator = LocatorItem(
                    widgetType, horizontalIndex, verticalIndex
                ),
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.stock,
                locator = LocatorItem(
                    widgetType, horizontalIndex, verticalIndex
                ),
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.losses,
                locator = LocatorItem(
                    widgetType, horizontalIndex, verticalIndex
                ),
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.lossesCost,
                locator = LocatorItem(
                    widgetType, horizontalIndex, verticalIndex
                ),
            )
        },
    )
}
