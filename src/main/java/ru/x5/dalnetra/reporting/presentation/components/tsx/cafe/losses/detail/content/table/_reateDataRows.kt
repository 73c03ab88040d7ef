/*
 * Turns a list of cafe loss categories into data table rows: one row per category, each holding
 * six cells in a fixed order taken from ui4, lossesRub, lossesCnt, lossesRgRub, lossesRgCnt and
 * lossesRgRatio. Each cell is a cellContent lambda that receives the cell's vertical and
 * horizontal indexes and wraps the category value in a DataTableCell. That DataTableCell carries a
 * LocatorItem built from the widget type and those indexes, passed horizontal first and then
 * vertical.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesCategoryUi

/**
 * Rows keep the order of items, and an empty list gives an empty result. For example, two
 * categories give two lists of six cells each. The position of each cellContent in listOf sets its
 * column, so reordering them reorders the columns. widgetType changes only the LocatorItem tag on
 * every cell.
 */
fun createRows(
    items: List<CafeLossesCategoryUi>,
    widgetType: WidgetType = WidgetType.CAFE_LOSSES_TSX
): List<List<CellContentInfo>> =
    items.map { category ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    category.ui4,
                    LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    category.lossesRub,
                    LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    category.lossesCnt,
                    LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    category.lossesRgRub,
                    LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    category.lossesRgCnt,
                    LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    category.lossesRgRatio,
                    LocatorItem(
                        widgetType,
                        horizontalIndex,
                        verticalIndex
                    )
                )
            },
        )
    }
