/*
 * Turns each detail item into one table row of two cells, keeping the order of the items: the
 * item's name first, then its value. Each cell is a deferred builder that receives its row and
 * column position and uses them, together with the widget type, to build a LocatorItem for that
 * cell.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailItemUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.table.toApelsinBackgroundCellColor

internal fun createDataRows(
    items: List<ApelsinCardTSXDetailItemUI>,
    widgetType: WidgetType = WidgetType.APELSIN_TSX,
): List<List<CellContentInfo>> {
    // An empty item list gives an empty row list. The name cell limits its text to three lines and
    // takes its background from the item's color. The value cell keeps the LazyDataTableCell
    // defaults.
    return items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.name,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    ),
                    maxLines = 3,
                    bgColor = item.color.toApelsinBackgroundCellColor(),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.value,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    ),
                )
            }
        )
    }
}
