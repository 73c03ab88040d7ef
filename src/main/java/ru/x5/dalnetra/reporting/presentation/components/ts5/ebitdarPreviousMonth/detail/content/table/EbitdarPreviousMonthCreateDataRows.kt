/*
 * Flattens a tree of previous-month EBITDAR categories into table rows of five cells each: label,
 * fact, fact share of revenue, plan and plan share of revenue. createDataRows walks the items
 * depth-first, and for each open item it calls itself on the children with the level raised by
 * one, so child rows follow their parent directly. The level sets each cell's background colour
 * and the nesting in its test locator. Clicking the first cell passes the item's id to
 * openOrCloseRow.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.table.colorNestedCell
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.model.EbitdarPreviousMonthCategoryUi

// Rows at this nesting level or deeper are not shown as expandable
private const val MAX_LEVEL_CHILD = 2

/**
 * An empty list yields no rows. Example: at level 0, A (open, children A1 and A2) followed by a
 * closed B gives the rows A, A1, A2, B.
 */
fun createDataRows(
    items: List<EbitdarPreviousMonthCategoryUi>,
    openOrCloseRow: (String) -> Unit,
    level: Int = 0,
    widgetType: WidgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TS5
): List<List<CellContentInfo>> {
    val result = mutableListOf<List<CellContentInfo>>()

    items.forEachIndexed { index, it ->
        val rowOpen = it.isRowOpen
        val pnl = it.pnl
        // At level 2 or deeper a row is never marked as having children, even when its children
        // list is not empty.
        val hasChildren = level < MAX_LEVEL_CHILD && it.children.isNotEmpty()

        // verticalIndex is the position among siblings, not in the whole table, so in the example
        // above A1 gets verticalIndex 0 and nestingLevel 1. Only the first cell takes clicks,
        // allows up to three lines and widens its right side while the row is open.
        val row = listOf<CellContentInfo>(
            cellContent { _, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = pnl,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = index,
                        nestingLevel = level
                    ),
                    maxLines = 3,
                    onClickCell = { openOrCloseRow(it.id) },
                    isRightWide = rowOpen,
                    bgColor = colorNestedCell(level),
                    level = level,
                    hasChildren = hasChildren
                )
            },
            cellContent { _, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = it.fact,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = index,
                        nestingLevel = level
                    ),
                    bgColor = colorNestedCell(level)
                )
            },
            cellContent { _, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = it.factRevenuePct,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = index,
                        nestingLevel = level
                    ),
                    bgColor = colorNestedCell(level)
                )
            },
            cellContent { _, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = it.plan,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = index,
                        nestingLevel = level
                    ),
                    bgColor = colorNestedCell(level)
                )
            },
            cellContent { _, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = it.planRevenuePct,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = index,
                        nestingLevel = level
                    ),
                    bgColor = colorNestedCell(level)
                )
            },

            )
        result.add(row)
        // Children are added only while the row is open, right after it, so closing a row hides
        // its whole subtree. The recursive call passes openOrCloseRow and widgetType through
        // unchanged.
        if (it.isRowOpen) {
            result.addAll(createDataRows(items = it.children, openOrCloseRow = openOrCloseRow, level = level + 1, widgetType = widgetType))
        }
    }
    return result
}
