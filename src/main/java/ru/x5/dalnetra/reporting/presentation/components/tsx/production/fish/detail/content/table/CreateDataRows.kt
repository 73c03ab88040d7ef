/*
 * Builds data-table rows from fish category UI items, one row per item and seven cells per row in
 * a fixed column order. Each cell is a cellContent lambda that takes a vertical and a horizontal
 * index and builds a LazyDataTableCell from one item field. Its locator joins the widget type with
 * those two indices. The function keeps no state, and the indices come from whatever invokes the
 * lambdas.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXDetailCategoryUI

/**
 * widgetType only feeds the locators, so passing another value changes locator identity but not
 * the displayed values. An empty items list yields an empty list of rows, and the row count always
 * equals items.size, so three items give three lists of seven cells.
 */
fun createDataRows(
    items: List<FishTSXDetailCategoryUI>, widgetType: WidgetType = WidgetType.FISH_TSX
): List<List<CellContentInfo>> {
    // The listOf order fixes each value's place in a row: pluNm, pluGp, the morning, noon and
    // evening plan counts, the total plan count, then assortmentType. Only the first cell passes
    // maxLines = 2, and the other cells take LazyDataTableCell's default. The lambdas capture
    // item, so each cell reads that item's field when it is built rather than when the row list is
    // created.
    return items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.pluNm,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    ),
                    maxLines = 2
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.pluGp,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanMorningCnt,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanNoonCnt,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanEveningCnt,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanTotalCnt,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.assortmentType,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex
                    )
                )
            })
    }
}
