/*
 * Turns NPS detail table data into rows of three cells: month name, store metric and cluster
 * metric. Each cell is a lazy lambda, so its locator is built from the vertical and horizontal
 * indices supplied when the cell is created. Metric cells are tinted from their own color field.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content.table

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.mapper.toThemeColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.NpcDetailTableUI

/**
 * The caller's widgetType is passed into every cell locator. A missing store or cluster color
 * falls back to HaloTheme.colors.onSurface. The month cell allows up to three lines of text.
 */
fun getNpcDetailTableRows(
    data: NpcDetailTableUI,
    widgetType: WidgetType = WidgetType.NPS_TS5,
): List<List<CellContentInfo>> {
    // Each item becomes one row of exactly three cells, in the same order as the headers. For
    // example, two items give a 2 × 3 list. A null items list gives an empty list of rows instead
    // of null.
    return data.items?.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.monthName,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    ),
                    maxLines = 3,
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.storeMetric,
                    leftColor = item.storeColor?.toThemeColor()
                        ?: HaloTheme.colors.onSurface,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.clusterMetric,
                    leftColor = item.clusterColor?.toThemeColor()
                        ?: HaloTheme.colors.onSurface,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            },
        )
    }.orEmpty()
}
