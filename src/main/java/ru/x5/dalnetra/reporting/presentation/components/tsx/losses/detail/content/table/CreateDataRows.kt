/*
 * Turns a list of loss categories into body rows for the losses detail table, one row per item and
 * five cells per row. The columns run category name, RTO, write-off, inventories, losses. Each
 * cell is a builder lambda given to cellContent; it receives the cell's vertical and horizontal
 * indices and puts them into a LocatorItem tagged with widgetType. This column order must stay in
 * step with createHeaders, whose single header row lists the same five columns.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesCategoryUi

/**
 * widgetType defaults to LOSSES_TSX and goes into every cell's locator, so one value applies to
 * the whole table.
 */
fun createDataRows(
    items: List<LossesCategoryUi>,
    widgetType: WidgetType = WidgetType.LOSSES_TSX,
): List<List<CellContentInfo>> {

    // map keeps the items' order and count: three items give three rows of five cells, and an
    // empty list gives no rows. No index is computed here; a cell's position reaches its locator
    // only through the indices passed into its lambda.
    val rows = items.map { rowItem ->
        listOf(
            // Категория
            cellContent {verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = rowItem.name,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    ),
                    maxLines = 2
                )
            },

            // RTO
            cellContent {verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = rowItem.rto,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },

            // Write off
            cellContent {verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = rowItem.writeOff,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },

            // inventories
            cellContent {verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = rowItem.inventories,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },

            //losses,
            cellContent {verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = rowItem.losses,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
        )
    }
    // Only the category cell sets maxLines, to 2; the four figure cells pass no maxLines to
    // LazyDataTableCell.
    return rows
}
