/*
 * Turns a flat list of P&L items into table rows, where each item becomes one row of five cells:
 * name, fact amount, fact percent, plan amount and plan percent. At level 0 only items without a
 * parent code are taken. When a row is open, its children are added right after it by a recursive
 * call one level deeper. Clicking a name cell passes the item's pnlCode to openOrCloseRow, and the
 * caller is expected to rebuild the rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content.table

import ru.x5.dalnetra.analytics.common.noData.isNoData
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.table.colorNestedCell
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.model.EbitdarPrevTSXDetailUI

/**
 * Rows at level 2 or deeper never get the expand marker, even when children exist.
 */
private const val MAX_LEVEL_CHILD = 2
/**
 * The allItems default lets the first call pass only items, while recursive calls keep the full
 * list so children are found at any depth.
 */
fun createDataRows(
    items: List<EbitdarPrevTSXDetailUI>,
    openOrCloseRow: (pnl: String) -> Unit,
    level: Int = 0,
    widgetType: WidgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TSX,
    allItems: List<EbitdarPrevTSXDetailUI> = items
): List<List<CellContentInfo>> = buildList {
    // The root level shows only the rows without a parent
    items.filter { if (level==0) it.pnlParentCode.isNoData() else true }.forEachIndexed { index, item ->
        val isRowOpen = item.isRowOpen
        // The five cells are added in a fixed order, so the table's columns must follow the same
        // order.
        add(
            listOf(
                cellContent { _, horizontalIndex ->
                    val pnlCodeName = item.pnlCodeName
                    // Only the name cell handles clicks; the number cells show values and
                    // locators.
                    LazyDataTableCell(
                        leftValue = pnlCodeName,
                        locator = LocatorItem(widgetType, horizontalIndex, index, level),
                        maxLines = 3,
                        onClickCell = { openOrCloseRow(item.pnlCode) },
                        level = level,
                        bgColor = colorNestedCell(level),
                        hasChildren = level < MAX_LEVEL_CHILD && allItems.any {
                            // The search runs over allItems, because below the root the items list
                            // holds only the current siblings.
                            it.pnlParentCode == item.pnlCode
                        },
                        isCellOpen = isRowOpen
                    )
                },
                cellContent { _, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = item.factRubAmt,
                        locator = LocatorItem(widgetType, horizontalIndex, index, level),
                        bgColor = colorNestedCell(level),
                    )
                },
                cellContent { _, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = item.factPercent,
                        locator = LocatorItem(widgetType, horizontalIndex, index, level),
                        bgColor = colorNestedCell(level),
                    )
                },
                cellContent { _, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = item.planRubAmt,
                        locator = LocatorItem(widgetType, horizontalIndex, index, level),
                        bgColor = colorNestedCell(level),
                    )
                },
                cellContent { _, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = item.planPercent,
                        locator = LocatorItem(widgetType, horizontalIndex, index, level),
                        bgColor = colorNestedCell(level),
                    )
                },
            )
        )
        // Children are added right after their parent and before the next sibling. For example, if
        // A is open with children A1 and A2, the rows are A, A1, A2, B.
        if (isRowOpen) {
            // The level increases by one at each depth, which sets the indent and background of
            // the nested cells.
            addAll(createDataRows(
                items = allItems.filter { it.pnlParentCode == item.pnlCode },
                openOrCloseRow = openOrCloseRow,
                level = level + 1,
                widgetType = widgetType,
                allItems = allItems,
            ))
        }
    }
}
