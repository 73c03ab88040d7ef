/*
 * Turns local inventory category items into table row data, one row per item, where each row is a
 * list of cell builders, one per column. Each builder produces a LazyDataTableCell whose text
 * comes from one item field and whose locator combines the widget type with the column and row
 * indices that cellContent passes in. Completed rows carry four columns, and uncompleted rows
 * carry three.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryCategoryUi

/**
 * Builds the completed rows in input order, with cells for ui3, pluCount, lossesValue and dateLi,
 * in that order; an empty list gives no rows.
 */
fun createCompletedRows(
    items: List<LocalInventoryCategoryUi>,
    widgetType: WidgetType
): List<List<CellContentInfo>> {
    // The locator indices come from the lambda arguments rather than being computed here, so each
    // cell is tagged wherever the table actually places it.
    return items.map { item ->
        listOf(
            cellContent { rowIndex, columnIndex ->
                LazyDataTableCell(
                    leftValue = item.ui3,
                    locator = LocatorItem(widgetType, columnIndex, rowIndex)
                )
            },
            cellContent { rowIndex, columnIndex ->
                LazyDataTableCell(
                    leftValue = item.pluCount,
                    locator = LocatorItem(widgetType, columnIndex, rowIndex)
                )
            },
            cellContent { rowIndex, columnIndex ->
                LazyDataTableCell(
                    leftValue = item.lossesValue,
                    locator = LocatorItem(widgetType, columnIndex, rowIndex)
                )
            },
            cellContent { rowIndex, columnIndex ->
                LazyDataTableCell(
                    leftValue = item.dateLi,
                    locator = LocatorItem(widgetType, columnIndex, rowIndex)
                )
            }
        )
    }
}

/**
 * Leaves out the lossesValue cell, so dateLi moves from the fourth cell to the third, and its
 * locator gets the smaller column index.
 */
fun createUncompletedRows(
    items: List<LocalInventoryCategoryUi>,
    widgetType: WidgetType
): List<List<CellContentInfo>> {
    return items.map { item ->
        listOf(
            cellContent { rowIndex, columnIndex ->
                LazyDataTableCell(
                    leftValue = item.ui3,
                    locator = LocatorItem(widgetType, columnIndex, rowIndex)
                )
            },
            cellContent { rowIndex, columnIndex ->
                LazyDataTableCell(
                    leftValue = item.pluCount,
                    locator = LocatorItem(widgetType, columnIndex, rowIndex)
                )
            },
            cellContent { rowIndex, columnIndex ->
                LazyDataTableCell(
                    leftValue = item.dateLi,
                    locator = LocatorItem(widgetType, columnIndex, rowIndex)
                )
            }
        )
    }
}
