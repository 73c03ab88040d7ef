/*
 * Builds the row model for the cluster detail store table. Each store becomes one row of four
 * cells in a fixed order: a clickable store name, then the week, month and year percentages. Each
 * cell is returned as a cellContent lambda, so nothing is composed here. The table invokes each
 * lambda later with i and j, and these are passed into the test locators as the vertical and
 * horizontal indices. Tapping the name cell passes the store's sap to onStoreClick, and an empty
 * items list yields an empty list of rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.analytics.common.ReportingWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.tablesLocator
import ru.x5.dalnetra.analytics.common.ui.dataTable.DataTableCellClickable
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.analytics.common.ui.text.TitleStyle
import ru.x5.dalnetra.analytics.common.ui.text.TitleTextWithStyleMultipleLines
import ru.x5.dalnetra.analytics.common.ui.text.UnderlineStyle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailStoreUI

/**
 * Every row has exactly four cells, and the outer list keeps the order of items. The widgetType
 * parameter only reaches the locators of the three percentage cells, while the name cell always
 * uses ReportingWidgetType.CLUSTER_APELSIN_TSX whatever is passed. Each percentage cell shows its
 * value as given and takes its colour from the main entry that getWidgetColorsByString returns for
 * the matching colour string, such as weekPctColor for weekPct.
 */
internal fun createDataRows(
    items: List<ApelsinTS5ClusterDetailStoreUI>,
    onStoreClick: (sap: String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_APELSIN_TS5,
): List<List<CellContentInfo>> =
    items.map { item ->
        listOf(
            cellContent { i, j ->
                DataTableCellClickable(
                    leftContent = {
                        Row(
                            modifier = Modifier
                                .background(color = HaloTheme.colors.surface)
                                .fillMaxSize()
                                .padding(vertical = HaloTheme.spacings.m6)
                                .padding(
                                    start = HaloTheme.spacings.m8,
                                    end = HaloTheme.spacings.m5,
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The name wraps to at most two lines and then ends in an ellipsis.
                            // The limit of two is set both on the call and inside TitleStyle, so
                            // changing only one of them may leave the other still capping the
                            // text. This locator receives the indices as strings, while the
                            // percentage cells pass them to LocatorItem as they are.
                            TitleTextWithStyleMultipleLines(
                                text = item.storeName,
                                modifier = Modifier.tablesLocator(
                                    TableLocatorInfo(
                                        widgetType = ReportingWidgetType.CLUSTER_APELSIN_TSX,
                                        locatorType = AnalyticsCommonLocatorType.TableCellLeft,
                                        horizontalIndex = j.toString(),
                                        verticalIndex = i.toString(),
                                    )
                                ),
                                maxLines = 2,
                                color = HaloTheme.colors.ext.color2High,
                                style = TitleStyle(
                                    underlineStyle = UnderlineStyle.Dashed(),
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                ),
                                textStyle = HaloTheme.typography.bodySmall,
                            )
                        }
                    },
                    rightContent = { },
                    onClick = remember(onStoreClick, item) {
                        {
                            // The remember call is keyed on both onStoreClick and item. The same
                            // click lambda therefore survives recomposition until either key
                            // changes. Dropping item from the keys would let a reused cell keep
                            // reporting the sap of the store it first showed.
                            onStoreClick(item.sap)
                        }
                    }
                )
            },
            cellContent { i, j ->
                LazyDataTableCell(
                    leftValue = item.weekPct,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = j,
                        verticalIndex = i,
                    ),
                    leftColor = getWidgetColorsByString(item.weekPctColor).main,
                )
            },
            cellContent { i, j ->
                LazyDataTableCell(
                    leftValue = item.monthPct,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = j,
                        verticalIndex = i,
                    ),
                    leftColor = getWidgetColorsByString(item.monthPctColor).main,
                )
            },
            cellContent { i, j ->
                LazyDataTableCell(
                    leftValue = item.yearPct,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = j,
                        verticalIndex = i,
                    ),
                    leftColor = getWidgetColorsByString(item.yearPctColor).main,
                )
            },
        )
    }
