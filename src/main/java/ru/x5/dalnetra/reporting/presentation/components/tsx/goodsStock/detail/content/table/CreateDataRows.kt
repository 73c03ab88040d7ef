/*
 * Turns goods stock category items into the row data for a LazyDataTable, one row per item. Each
 * row is a fixed list of nine cells, and each cell is a lambda built with cellContent. Each lambda
 * receives a vertical and a horizontal index and returns a LazyDataTableCell whose LocatorItem
 * combines widgetType with those indices. The indices are passed in by whoever invokes the lambda,
 * not computed here. The same widgetType is used for every cell's locator.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockCategoryUi

/**
 * Создает строки данных для LazyDataTable
 */
fun createDataRows(
    items: List<GoodsStockCategoryUi>,
    widgetType: WidgetType = WidgetType.GOODS_STOCK_TSX,
): List<List<CellContentInfo>> {
    // Rows keep the order of items, so an empty list yields an empty list of rows. unitText is
    // worked out once per item and shared by the sum, average and fact amount cells. For example,
    // a salesSum of 12 with uomNm "кг" gives "12 кг". With uomNm "н/д" the template still adds the
    // separating space and gives "12 ".
    return items.map { item ->
        // "н/д" (no data) unit is not shown next to the values
        val unitText = if (item.uomNm == "н/д") "" else item.uomNm
        // The position of each cell in this list is its column, so reordering the entries moves
        // the columns. Only the second and third cells set maxLines (2 and 3). The other cells use
        // the LazyDataTableCell default.
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.pluId,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.ui2,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                    maxLines = 2,
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.pluNm,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                    maxLines = 3,
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.stockDays,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = "${item.salesSum} $unitText",
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = "${item.salesAvg} $unitText",
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = "${item.stockFactUomAmt} $unitText",
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.lastSaleDt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.lastDeliveredDt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
        )
    }
}
