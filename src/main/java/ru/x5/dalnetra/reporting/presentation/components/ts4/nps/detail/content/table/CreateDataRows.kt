/*
 * Turns NPS detail items into table body rows of two cells each: the question name as text, then
 * the metric percentage with a colored trend. Each cell is a deferred lambda that receives its row
 * and column index and builds a composable, so indices for the test locators are known only at
 * render time. The column order must match the header row built alongside it.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.table

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.CellWithValueAndTrend
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDDetailItemUI

/**
 * Map detail items to table content info
 */
fun createDataRows(
    items: List<NpsTSHDDetailItemUI>,
    widgetType: WidgetType = WidgetType.NPS_TSHD
): List<List<CellContentInfo>> {
    // One row per item, in the list's order; an empty list gives no rows, and the positions here
    // pair with the QUEST_NAME and METRIC_AMT headers.
    return items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.questNm,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                    maxLines = 2,
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                val trendColor = getWidgetColorsByString(item.metricDeltaColor).detailsButton

                // The trend text keeps the widget color only when it resolves to color3High; any
                // other color, for example the one for a positive delta, is shown on onSurface,
                // while the icon always uses the resolved color.
                CellWithValueAndTrend(
                    value = item.metricAmt.toPercentageWithSign(),
                    trend = item.metricDeltaAmt,
                    trendTextColor =
                        if (trendColor == HaloTheme.colors.ext.color3High) trendColor
                        else HaloTheme.colors.onSurface,
                    trendIconColor = trendColor,
                    trendIcon = item.metricDeltaIcon,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
        )
    }
}
