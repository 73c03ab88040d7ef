package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.model.EbitdarForecastCategoryUi

// Rows at this nesting level or deeper get no expand/collapse control
private const val MAX_LEVEL_CHILD = 2

/**
 * Flattens the category tree into table rows in display order, depth-first: each open item's
 * visible descendants follow it directly. Empty items give an empty list.
 */
internal fun createDataRows(
    items: List<EbitdarForecastCategoryUi>,
    openOrCloseRow: (itemId: String) -> Unit,
    level: Int = 0,
    widgetType: WidgetType = WidgetType.EBITDAR_FORECAST_TS5
): List<List<CellContentInfo>> {
    val rows = mutableListOf<List<CellContentInfo>>()
    items.forEachIndexed { index, item ->
        val rowIsActive = item.isRowOpen

        // Five cells in fixed column order: pnl, forecast, forecastRevenuePct, plan,
        // planRevenuePct. The locator index is the item's position among its siblings, not in the
        // flattened list, so level is needed to tell rows apart.
        val rowItem = listOf(
            cellContent { _, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.pnl,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        index,
                        level
                    ),
                    maxLines = 3,
                    bgColor = colorNestedCell(level),
                    bgColor = level,
                    hasChildren = level < MAX_LEVEL_CHILD && item.children.isNotEmpty(), isCellOpen = rowIsActive,
                    onClickCell = remember(openOrCloseRow, item) { { openOrCloseRow(item.id) } }
                )
            },
            cellContent { _, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.forecast,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        index,
                        level
                    ),
                    bgColor = colorNestedCell(level)
                )
            },
            cellContent { _, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.forecastRevenuePct,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        index,
                        level
                    ),
                    bgColor = colorNestedCell(level)
                )
            },
            cellContent { _, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.plan,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        index,
                        level
                    ),
                    bgColor = colorNestedCell(level)
                )
            },
            cellContent { _, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.planRevenuePct,
                    locator = LocatorItem(
                        widgetType,
                        horizontalIndex,
                        index,
                        level
                    ),
                    bgColor = colorNestedCell(level)
                )
            },
        )
        rows.add(rowItem)
        // A closed row hides its whole subtree, even if descendants are marked open.
        if (rowIsActive) {
            // Children go one level deeper, which changes their color and locator and removes
            // their expand control at MAX_LEVEL_CHILD.
            rows.addAll(createDataRows(item.children, openOrCloseRow, level + 1))
        }
    }
    return rows
}

/**
 * Only top-level rows use surface; every nested level shares surfaceContainerLow.
 */
@Composable
fun colorNestedCell(level: Int) = if (level == 0) {
    HaloTheme.colors.surface
} else {
    HaloTheme.colors.surfaceContainerLow
}
