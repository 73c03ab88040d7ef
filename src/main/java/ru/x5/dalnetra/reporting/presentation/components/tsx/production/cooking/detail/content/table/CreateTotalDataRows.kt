/*
 * Turns a list of possibly null category items into table rows, one row per item, each with nine
 * cells in fixed order. Each cell is a cellContent lambda that receives its row and column and
 * builds a LazyDataTableCell, whose LocatorItem pairs those coordinates with the widget type.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.table

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXDetailCategoryUI

/**
 * The same totalText heads every row, so a list of three items gives three rows that all start
 * with that label. The widgetType default of COOKING_TSX goes into every locator.
 */
fun createTotalDataRows(
    items: List<CookingTSXDetailCategoryUI?>,
    totalText: String,
    widgetType: WidgetType = WidgetType.COOKING_TSX,
): List<List<CellContentInfo>> {
    // Columns two, four and nine hold empty strings, so each row keeps nine cells. Only the name
    // cell allows up to ten lines. A null item still gives a full row, with each value taken from
    // item?.field.toUi().
    return items.map { item ->
        listOf(
            cellContent { row, column ->
                LazyDataTableCell(totalText, LocatorItem(widgetType, column, row))
            },
            cellContent { row, column ->
                LazyDataTableCell("", LocatorItem(widgetType, column, row))
            },
            cellContent { row, column ->
                LazyDataTableCell(item?.pluNm.toUi(), LocatorItem(widgetType, column, row), maxLines = 10)
            },
            cellContent { row, column ->
                LazyDataTableCell("", LocatorItem(widgetType, column, row))
            },
            cellContent { row, column ->
                LazyDataTableCell(item?.salesPlanMorningCnt.toUi(), LocatorItem(widgetType, column, row))
            },
            cellContent { row, column ->
                LazyDataTableCell(item?.salesPlanNoonCnt.toUi(), LocatorItem(widgetType, column, row))
            },
            cellContent { row, column ->
                LazyDataTableCell(item?.salesPlanEveningCnt.toUi(), LocatorItem(widgetType, column, row))
            },
            cellContent { row, column ->
                LazyDataTableCell(item?.salesPlanTotalCnt.toUi(), LocatorItem(widgetType, column, row))
            },
            cellContent { row, column ->
                LazyDataTableCell("", LocatorItem(widgetType, column, row))
            }
        )
    }
}
