/*
 * Turns each category into one table row of three cells: its name, its RTO value and its RTO
 * share. Each cell is drawn by LazyDataTableCell with a LocatorItem built from the widget type and
 * the indices that cellContent hands to the lambda.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyCategoryUi

/**
 * An empty items list gives an empty row list. widgetType only feeds the locators, so passing
 * another value reuses this layout under different locator keys.
 */
fun createDataRows(
    items: List<RtoDailyCategoryUi>,
    widgetType: WidgetType = WidgetType.RTO_DAILY_TSX,
): List<List<CellContentInfo>> {
    // Rows keep the order of items, and each row has exactly three cells in the same column order
    // as createHeaders. A change here must be matched there.
    return items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                val name = item.name
                // Only the name cell caps its height at two lines. The value cells keep
                // LazyDataTableCell's own maxLines.
                LazyDataTableCell(
                    leftValue = name,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                    maxLines = 2,
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.rto,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.rtoShare,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
        )
    }
}
