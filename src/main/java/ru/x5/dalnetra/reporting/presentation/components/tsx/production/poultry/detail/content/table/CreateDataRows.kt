/*
 * Converts a list of poultry detail rows into table data, producing one row of seven cell builders
 * per item. Each cell builder is a lambda that receives a vertical and horizontal index when the
 * table invokes it. It uses those indices, together with the widget type, to build the cell's
 * locator, so the indices are not computed here.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryDetailRowUI

/**
 * Returns one inner list per item in input order, and an empty list for empty input. The
 * widgetType parameter only feeds the locators and defaults to the poultry widget type, so callers
 * can reuse these rows under another widget.
 */
fun createDataRows(
    items: List<PoultryDetailRowUI>,
    widgetType: WidgetType = WidgetType.POULTRY_TSX,
): List<List<CellContentInfo>> {

    // Each lambda captures the current item, so the cell reads that item's field only when the
    // table builds the cell, not when this list is created.
    return items.map {
        // The column order is fixed: name, group, morning, noon, evening and total plan counts,
        // then assortment type. Header lists must follow the same order. Only the first cell
        // limits its text to three lines.
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = it.pluNm,
                    locator = LocatorItem(widgetType, horizontalIndex = horizontalIndex, verticalIndex = verticalIndex),
                    maxLines = 3
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = it.pluGp,
                    locator = LocatorItem(widgetType, horizontalIndex = horizontalIndex, verticalIndex = verticalIndex)
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = it.salesPlanMorningCnt,
                    locator = LocatorItem(widgetType, horizontalIndex = horizontalIndex, verticalIndex = verticalIndex)
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = it.salesPlanNoonCnt,
                    locator =  LocatorItem(widgetType, horizontalIndex = horizontalIndex, verticalIndex = verticalIndex)
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = it.salesPlanEveningCnt,
                    locator = LocatorItem(widgetType, horizontalIndex = horizontalIndex, verticalIndex = verticalIndex)
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = it.salesPlanTotalCnt,
                    locator = LocatorItem(widgetType, horizontalIndex = horizontalIndex, verticalIndex = verticalIndex)
                )
            },
            // assortment type
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = it.assortmentType,
                    locator = LocatorItem(widgetType, horizontalIndex = horizontalIndex, verticalIndex = verticalIndex)
                )
            }
        )
    }
}
