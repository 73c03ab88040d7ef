/*
 * Flattens a tree of online-sales detail items into table rows, depth-first, so each parent row
 * comes before all of its descendants. createRows starts the recursion once per top-level item at
 * level 0. addRowsForItem appends one two-cell row (status, value) to a shared list and then
 * recurses into the children with level + 1. Each cell is a lambda that builds its content later
 * from the row and column indices it is given.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.cellNestedColor
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.model.OnlineSalesDetailItemUI

fun createRows(
    items: List<OnlineSalesDetailItemUI>,
    widgetType: WidgetType = WidgetType.ONLINE_SALES_TSHD,
): List<List<CellContentInfo>> {
    // Single accumulator shared by every recursive call, so the output order is the traversal
    // order.
    val rows = mutableListOf<List<CellContentInfo>>()

    items.forEach { item ->
        addRowsForItem(item, rows, widgetType, 0)
    }

    return rows
}

/**
 * For an item A whose children are B and C, where B has a child D, the rows come out as A(0),
 * B(1), D(2), C(1).
 */
private fun addRowsForItem(
    item: OnlineSalesDetailItemUI,
    rows: MutableList<List<CellContentInfo>>,
    widgetType: WidgetType,
    level: Int,
) {
    rows.add(listOf(
        cellContent {
                // The lambda receives the vertical index first, but LocatorItem takes the
                // horizontal index first.
                verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.status,
                locator = LocatorItem(widgetType, horizontalIndex, verticalIndex, level),
                bgColor = cellNestedColor(level),
                level = level
            )
        },
        cellContent {
                // Only the status cell passes level, but both cells share the same level-based
                // background.
                verticalIndex, horizontalIndex ->
            LazyDataTableCell(
                leftValue = item.value,
                locator = LocatorItem(widgetType, horizontalIndex, verticalIndex, level),
                bgColor = cellNestedColor(level)
            )
        }
    ))

    // Children follow their parent as rows one nesting level deeper
    for (child in item.children) {
        addRowsForItem(child, rows, widgetType, level + 1)
    }
}
