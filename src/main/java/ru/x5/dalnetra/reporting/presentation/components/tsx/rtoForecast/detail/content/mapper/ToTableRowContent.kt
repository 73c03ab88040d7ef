/*
 * Turns one row of the forecast detail table model into the cells a lazy data table shows for that
 * row. The extension function returns a fixed list of eight cell builders, one per field of the
 * model. Each builder is a lambda that gets the cell's vertical and horizontal index and builds a
 * LazyDataTableCell showing one field, with a locator made from the widget type and those two
 * indices.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXDetailTableModel

/**
 * The list order sets which field lands in which column, so adding, removing or moving an entry
 * shifts every column after it. The locator is given the horizontal index before the vertical one,
 * the reverse of the lambda's parameter order. Only the first cell, the name, is limited to two
 * lines; the others use the cell's default.
 */
fun RtoForecastTSXDetailTableModel.toTableRowContent(
    widgetType: WidgetType = WidgetType.RTO_FORECAST_TSX
): List<CellContentInfo> = listOf(
    cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
            leftValue = name,
            locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
            maxLines = 2
        )
    },

    cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
            leftValue = rtoCurrentPeriod,
            locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
        )
    },

    cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
            leftValue = ratioRtoCurrentPeriod,
            locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
        )
    },

    cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
            leftValue = rtoLastPeriod,
            locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
        )
    },

    cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
            leftValue = rtoLastYear,
            locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
        )
    },

    cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
            leftValue = rtoRatioLflYear,
            locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
        )
    },

    cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
            leftValue = penetrationRtoCurrentPeriod,
            locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
        )
    },

    cellContent { verticalIndex, horizontalIndex ->
        LazyDataTableCell(
            leftValue = penetrationRtoLflYear,
            locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
        )
    }
)
