/*
 * Builds the data rows for a table of category models, one row per item with five cells in a fixed
 * order. Each cell defers its construction to a lambda from cellContent, which receives two
 * indices and tags the cell with a LocatorItem.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteCategoryUi

/**
 * Returns one row per item in input order, so an empty list yields no rows; widgetType only feeds
 * the locators.
 */
fun createRows(
    items: List<RtoCompleteCategoryUi>,
    widgetType: WidgetType = WidgetType.CAFE_RTO_COMPLETE_TSX,
): List<List<CellContentInfo>> {
    // Cell order sets column order. Each locator takes hIdx before vIdx, the reverse of the
    // lambda's parameter order.
    return items.map { rto ->
        listOf(
            cellContent { vIdx, hIdx -> DataTableCell(rto.ui4, locator = LocatorItem(widgetType, hIdx, vIdx)) },
            cellContent { vIdx, hIdx -> DataTableCell(rto.rtoRub, locator = LocatorItem(widgetType, hIdx, vIdx)) },
            cellContent { vIdx, hIdx -> DataTableCell(rto.rtoQty, locator = LocatorItem(widgetType, hIdx, vIdx)) },
            cellContent { vIdx, hIdx -> DataTableCell(rto.rtoY2yRubPct, locator = LocatorItem(widgetType, hIdx, vIdx)) },
            cellContent { vIdx, hIdx -> DataTableCell(rto.rtoY2yQtyPct, locator = LocatorItem(widgetType, hIdx, vIdx)) },
        )
    }
}
