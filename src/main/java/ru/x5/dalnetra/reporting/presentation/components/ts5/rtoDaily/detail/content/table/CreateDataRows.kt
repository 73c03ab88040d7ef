package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.mapper.cellColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5ItemUiModel

/**
 * Builds one table row per item, keeping item order; an empty list gives no rows. Each row has
 * four cells whose order must match the header columns from createHeaders: hours, turnover,
 * traffic, average check.
 */
internal fun createDataRows(
    items: List<RtoDailyTS5ItemUiModel>,
    widgetType: WidgetType = WidgetType.RTO_DAILY_TS5,
): List<List<CellContentInfo>> {
    // Row and column indices are passed into each cell lambda rather than taken from this loop,
    // and they go into the cell's LocatorItem.
    return items.map { item ->
        listOf(
            cellContent {vIndex, hIndex ->
                LazyDataTableCell(
                    locator = item.hoursPeriod,
                    LocatorItem(widgetType, hIndex, vIndex)
                )
            },
            cellContent {vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = item.turnoverVat,
                    LocatorItem(widgetType, hIndex, vIndex),
                    bgColor = cellColor(item.turnoverTop)
                )
            },
            cellContent {vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = item.traffic,
                    LocatorItem(widgetType, hIndex, vIndex),
                    bgColor = cellColor(item.turnoverTop)
                )
            },
            cellContent {vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = item.averageCheck,
                    LocatorItem(widgetType, hIndex, vIndex),
                    bgColor = cellColor(item.averageTop)
                )
            }
        )
    }
}
