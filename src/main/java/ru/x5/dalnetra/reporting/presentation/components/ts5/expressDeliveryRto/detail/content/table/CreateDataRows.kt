package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content.table

import androidx.compose.ui.text.style.TextAlign

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoItemTableModelUi

/**
 * Формирует ячейки данных для таблицы.
 */
internal fun createDataRows(
    items: List<ExpressDeliveryRtoItemTableModelUi>,
    widgetType: WidgetType = WidgetType.EXPRESS_DELIVERY_RTO_TS5
): List<List<CellContentInfo>> {
    // Each item gives one row of three cells in fixed order: date, rtoRub, ordersQty. This order
    // must line up with the header columns. The two numeric cells are right-aligned. The table
    // supplies the row and column indexes, and LocatorItem takes the column first, then the row.
    // An empty list gives no rows.
    return items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.date,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.rtoRub,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                    rightStyle = TextAlign.Right
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.ordersQty,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                    rightStyle = TextAlign.Right
                )
            }
        )
    }
}
