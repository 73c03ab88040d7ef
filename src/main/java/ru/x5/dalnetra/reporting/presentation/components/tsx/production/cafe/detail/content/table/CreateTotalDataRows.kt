/*
 * Builds the rows of a total section for the cafe production detail table, producing one row per
 * category entry, each with the same nine-column layout. Each cell is a cellContent lambda that
 * takes a vertical and a horizontal index and returns a LazyDataTableCell. Those indices, together
 * with the widget type, go into a LocatorItem for each cell, so every cell gets a locator from its
 * position.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.table

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionDetailCategoryUI

/**
 * Returns exactly one row per element of items, in the same order, so an empty list gives an empty
 * result. For example, two entries give two rows of nine cells, eighteen cells in all. A null
 * entry still produces a full row, because every field read uses item?. and passes the possibly
 * null value to toUi. Each row's first cell shows totalText. Positions two, four and nine hold
 * empty strings, which keeps the row aligned with the table's columns. The remaining positions
 * hold pluNm and the morning, noon, evening and total sales plan counts. Callers can override
 * widgetType to change the locator's widget type.
 */
internal fun createTotalDataRows(
    items: List<CafeProductionDetailCategoryUI?>,
    totalText: String,
    widgetType: WidgetType = WidgetType.CAFE_PRODUCTION_TSX,
): List<List<CellContentInfo>> {
    // The list order here is the column order. Adding, removing or reordering a cellContent entry
    // shifts every later column and its horizontal index, so it must be kept in step with the
    // table's header and other row builders.
    return items.map { item ->
        listOf(
            cellContent { vIdx, hIdx ->
                LazyDataTableCell(
                    leftValue = totalText,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hIdx,
                        verticalIndex = vIdx
                    ),
                )
            },
            cellContent { vIdx, hIdx ->
                LazyDataTableCell(
                    leftValue = "",
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hIdx,
                        verticalIndex = vIdx
                    ),
                )
            },
            cellContent { vIdx, hIdx ->
                LazyDataTableCell(
                    leftValue = item?.pluNm.toUi(), locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hIdx,
                        verticalIndex = vIdx
                    ),

                    )
            },
            cellContent { vIdx, hIdx ->
                LazyDataTableCell(
                    leftValue = "", locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hIdx,
                        verticalIndex = vIdx
                    ),

                    )
            },
            cellContent { vIdx, hIdx ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanMorningCnt.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hIdx,
                        verticalIndex = vIdx
                    ),
                )
            },
            cellContent { vIdx, hIdx ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanNoonCnt.toUi(), locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hIdx,
                        verticalIndex = vIdx
                    ),
                )
            },
            cellContent { vIdx, hIdx ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanEveningCnt.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hIdx,
                        verticalIndex = vIdx
                    ),
                )
            },
            cellContent { vIdx, hIdx ->
                LazyDataTableCell(
                    leftValue = item?.salesPlanTotalCnt.toUi(),
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hIdx,
                        verticalIndex = vIdx
                    ),
                )
            },

            cellContent { vIdx, hIdx ->
                LazyDataTableCell(
                    leftValue = "",
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = hIdx,
                        verticalIndex = vIdx
                    ),
                )
            },
        )
    }
}
