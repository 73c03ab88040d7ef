/*
 * Builds the rows of the write-off category table, producing one row per item with seven cells in
 * a fixed order: category name, month, month loss norm, month UI percent, yesterday, week and last
 * week. Each cell is a deferred builder made with cellContent. The table passes it the row and
 * column index, which it combines with the widget type into a LocatorItem for that cell.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffCategoryUi

/**
 * widgetType defaults to WRITE_OFF_TSX and only tags each cell's locator. An empty items list
 * yields an empty list of rows.
 */
internal fun createDataRows(
    items: List<WriteOffCategoryUi>,
    widgetType: WidgetType = WidgetType.WRITE_OFF_TSX
): List<List<CellContentInfo>> {
    // Every row has exactly seven cells, and their list order fixes the column each value shows
    // in, so adding or reordering entries shifts every later column.
    return items.map { item ->
        listOf(
            cellContent { rowIndex, columnIndex ->
                LazyDataTableCell(item.nameCategory, LocatorItem(widgetType, columnIndex, rowIndex), maxLines = 2)
            },
            cellContent { rowIndex, columnIndex ->
                val month = item.month
                val monthPercent = item.monthPercent
                // The month, yesterday, week and last week cells pass a percent as the third
                // argument next to the value. The name cell instead limits itself to two lines.
                LazyDataTableCell(month, LocatorItem(widgetType, columnIndex, rowIndex), monthPercent)
            },
            cellContent { rowIndex, columnIndex ->
                LazyDataTableCell(item.lossesNormCurMonth, LocatorItem(widgetType, columnIndex, rowIndex))
            },
            cellContent { rowIndex, columnIndex ->
                LazyDataTableCell(item.monthUiPercent, LocatorItem(widgetType, columnIndex, rowIndex))
            },
            cellContent { rowIndex, columnIndex ->
                val yesterday = item.yesterday
                val yesterdayPercent = item.yesterdayPercent
                LazyDataTableCell(yesterday, LocatorItem(widgetType, columnIndex, rowIndex), yesterdayPercent)
            },
            cellContent { rowIndex, columnIndex ->
                val week = item.week
                val weekPercent = item.weekPercent
                LazyDataTableCell(week, LocatorItem(widgetType, columnIndex, rowIndex), weekPercent)
            },
            cellContent { rowIndex, columnIndex ->
                val lastWeek = item.lastWeek
                val lastWeekPercent = item.lastWeekPercent
                // The last column pairs last week's value with its percent, like the other period
                // columns.
                LazyDataTableCell(lastWeek, LocatorItem(widgetType, columnIndex, rowIndex), lastWeekPercent)
            }
        )
    }
}
