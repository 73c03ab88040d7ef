/*
 * Turns virtual stock item UI models into table rows, one row per item, each holding eight cell
 * entries in a fixed order: plu, name, ui3, lastSupply, lastSales, virtualSum, virtualQty and
 * stock. Every entry is a cellContent lambda that, given a vertical and a horizontal index, builds
 * a LazyDataTableCell showing that item field as its left value. Each cell also carries a
 * LocatorItem built from the widget type and those same two indices, which ties the auto-testing
 * locator to the cell's position. Only the name and ui3 cells set maxLines to 2, and the rest keep
 * the cell's default.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockItemTableModelUi

/**
 * Rows keep the order of items, and an empty list yields an empty list; for example, three items
 * give three rows of eight entries, 24 in total. The widgetType argument defaults to
 * VIRTUAL_STOCK_TSX and is passed unchanged into every locator, so a caller reusing these rows for
 * another widget only needs to pass its own type. The indices are not computed here; each lambda
 * only forwards the values it is called with into its locator.
 */
internal fun createDataRows(
    items: List<VirtualStockItemTableModelUi>,
    widgetType: WidgetType = WidgetType.VIRTUAL_STOCK_TSX,
): List<List<CellContentInfo>> = items.map { item ->
    listOf(
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.plu,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex,
                )
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                maxLines = 2,
                leftValue = item.name,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex,
                )
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                maxLines = 2,
                leftValue = item.ui3,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex,
                )
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.lastSupply,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex,
                )
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.lastSales,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex,
                )
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.virtualSum,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex,
                )
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.virtualQty,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex,
                )
            )
        },
        cellContent { verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.stock,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = horizontalIndex,
                    verticalIndex = verticalIndex,
                )
            )
        }
    )
}
