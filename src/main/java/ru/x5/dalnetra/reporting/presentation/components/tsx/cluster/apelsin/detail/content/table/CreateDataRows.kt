/*
 * Turns a list of store entries into table rows of lazily rendered cells, one inner list per entry
 * in input order. Each row starts with a clickable store-name cell that passes the entry's sap to
 * the click callback. It is followed by week and month percentage cells, each tinted by its own
 * colour string, then a year cell unless hideYtd is set. Every cellContent lambda receives its row
 * and column indices at render time, and those indices go into the test locators.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.ReportingWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.tablesLocator
import ru.x5.dalnetra.analytics.common.ui.dataTable.DataTableCellClickable
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.analytics.common.ui.text.TitleDefaults
import ru.x5.dalnetra.analytics.common.ui.text.TitleTextWithStyle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailStoreUI

/**
 * For one call every row has the same length: four cells, or three when hideYtd is true. An empty
 * items list gives an empty result. The widgetType argument only affects the locators of the
 * percentage cells.
 */
fun createDataRows(
    items: List<ApelsinTSXClusterDetailStoreUI>,
    onStoreClick: (String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_APELSIN_TSX,
    hideYtd: Boolean = false,
): List<List<CellContentInfo>> = items.map { item ->
    buildList {
        // Only the left slot of this cell has content, and a click reports item.sap rather than
        // the displayed store name. The padding calls stack: vertical m6, then start m8 and end
        // m5.
        add(cellContent { row, column ->
            DataTableCellClickable(
                leftContent = {
                    Row(
                        modifier = Modifier
                            .background(HaloTheme.colors.surface)
                            .fillMaxSize()
                            .padding(vertical = HaloTheme.spacings.m6)
                            .padding(
                                start = HaloTheme.spacings.m8,
                                end = HaloTheme.spacings.m5
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // This locator always uses ReportingWidgetType.CLUSTER_APELSIN_TSX,
                        // whatever widgetType was passed in. Column becomes the horizontal index
                        // and row the vertical one, both as strings.
                        TitleTextWithStyle(
                            text = item.storeName,
                            modifier = Modifier.tablesLocator(
                                locatorInfo = TableLocatorInfo(
                                    widgetType = ReportingWidgetType.CLUSTER_APELSIN_TSX,
                                    locatorType = AnalyticsCommonLocatorType.TableCellLeft,
                                    horizontalIndex = column.toString(),
                                    verticalIndex = row.toString(),
                                )
                            ),
                            color = HaloTheme.colors.ext.color2High,
                            style = TitleDefaults.dashedUnderline,
                            textStyle = HaloTheme.typography.bodySmall,
                        )
                    }
                },
                rightContent = {},
                onClick = { onStoreClick(item.sap) },
            )
        })
        // Each percentage cell takes its background from the main colour that
        // getWidgetColorsByString resolves for that cell's own colour string. Its locator is built
        // from widgetType, column and row in that order.
        add(cellContent { row, column ->
            LazyDataTableCell(
                leftValue = item.weekPct,
                locator = LocatorItem(widgetType, column, row),
                bgColor = getWidgetColorsByString(item.weekPctColor).main
            )
        })
        add(cellContent { row, column ->
            LazyDataTableCell(
                leftValue = item.monthPct,
                locator = LocatorItem(widgetType, column, row),
                bgColor = getWidgetColorsByString(item.monthPctColor).main
            )
        })
        // With hideYtd true the year cell is left out entirely rather than shown empty, so rows
        // shrink from four cells to three.
        if (!hideYtd) {
            add(cellContent { row, column ->
                LazyDataTableCell(
                    leftValue = item.yearPct,
                    locator = LocatorItem(widgetType, column, row),
                    bgColor = getWidgetColorsByString(item.yearPctColor).main
                )
            })
        }
    }
}
