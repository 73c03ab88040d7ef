/*
 * Turns each TwoPiTableUI into one table row of two cells: product group, then write-off value.
 * This order matches the header cells from createHeaders. Each cell is a deferred builder that
 * receives the row and column indices from the grid and uses them, with the widget type, as its
 * locator coordinates.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.model.TwoPiTableUI

/**
 * Returns one row per item in input order. An empty list gives no rows. The product group cell
 * wraps to at most 3 lines, while the value cell keeps the LazyDataTableCell default.
 */
fun createDataRows(items: List<TwoPiTableUI>, widgetType: WidgetType = WidgetType.TWO_PI_TS5): List<List<CellContentInfo>> {
    // Locators take whatever indices the grid passes at render time, so they follow the row's
    // displayed position rather than anything stored in the item.
    return items.map { item ->
        listOf(
            cellContent { vi, ci ->
                LazyDataTableCell(
                    leftValue = item.groupProducts,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = ci,
                        verticalIndex = vi
                    ),
                    maxLines = 3
                )
            },
            cellContent { vi, ci ->
                LazyDataTableCell(
                    leftValue = item.writeoffPt,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = ci,
                        verticalIndex = vi
                    )
                )
            },
        )
    }
}
