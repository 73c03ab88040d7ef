/*
 * Builds the cell grid for a performance detail table, turning each category item into one row of
 * six cells. The first cell shows a period label picked by the current period mode, and the other
 * five show the item's retFact, hhFact, retHhFact, retHhPlan and retHhPrc values in that fixed
 * order.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content.table

import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformancePeriod
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceCategoryUI

/**
 * Returns one row per item in input order, so an empty items list gives an empty grid.
 */
fun createDataRows(
    items: List<PerformanceCategoryUI>,
    currentPeriod: PerformancePeriod,
    widgetType: WidgetType
): List<List<CellContentInfo>> {
    // Each cellContent lambda receives its indices when the cell is built, not when the row list
    // is made.
    return items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                val period = when (currentPeriod) {
                    PerformancePeriod.DAYS -> item.periodDay
                    PerformancePeriod.WEEKS -> item.period
                }
                // LocatorItem takes the horizontal index before the vertical one, the reverse of
                // the lambda's parameter order, and every cell keeps that order.
                LazyDataTableCell(period, LocatorItem(widgetType, horizontalIndex, verticalIndex))
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(item.retFact, LocatorItem(widgetType, horizontalIndex, verticalIndex))
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(item.hhFact, LocatorItem(widgetType, horizontalIndex, verticalIndex))
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(item.retHhFact, LocatorItem(widgetType, horizontalIndex, verticalIndex))
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(item.retHhPlan, LocatorItem(widgetType, horizontalIndex, verticalIndex))
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(item.retHhPrc, LocatorItem(widgetType, horizontalIndex, verticalIndex))
            }
        )
    }
}
