package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.content.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.analytics.common.ReportingWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.tablesLocator
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.analytics.common.ui.dataTable.DataTableCellClickable
import ru.x5.dalnetra.analytics.common.ui.text.TitleStyle
import ru.x5.dalnetra.analytics.common.ui.text.TitleTextWithStyleMultipleLines
import ru.x5.dalnetra.analytics.common.ui.text.UnderlineStyle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterDetailStoreUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterDetailTableModel

/**
 * This builds cell lambdas rather than drawing anything. They compose later, when the table places
 * them. The widgetType value feeds the locators of the four numeric cells.
 */
fun getRtoDailyClusterDetailTableRows(
    data: RtoDailyClusterDetailTableModel,
    onStoreClick: (storeSap: String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_DAILY_TS5
): List<List<CellContentInfo>> {
    // A null list yields no rows and null entries are dropped, so each row below always has a
    // non-null store.
    val stores = data.stores
        ?.filterNotNull()
        .orEmpty()
    // Each store becomes one row of five cells in a fixed order: name, turnover %, turnover in
    // rubles, dynamics in rubles, dynamics %. Reordering this list moves the columns and changes
    // the column index each cell's locator gets.
    return stores.map { row ->
        listOf(
            // Clickable store name cell; the click reports the store's SAP code
            cellContent { vIndex, hIndex ->
                val onClick = remember(onStoreClick, row) {
                    { onStoreClick(row.sap) }
                }
                // The click lambda is remembered per callback and row, so the same instance is
                // reused across recompositions until either of them changes.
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
                            verticalAlignment = Alignment.Top
                        ) {
                            // Long store names are cut to two lines with an ellipsis. The test
                            // locator carries the cell's row and column position as strings.
                            TitleTextWithStyleMultipleLines(
                                text = row.storeName,
                                modifier = Modifier.tablesLocator(
                                    TableLocatorInfo(
                                        widgetType = ReportingWidgetType.CLUSTER_APELSIN_TSX,
                                        locatorType = AnalyticsCommonLocatorType.TableCellLeft,
                                        horizontalIndex = hIndex.toString(),
                                        verticalIndex = vIndex.toString()
                                    )
                                ),
                                maxLines = 2,
                                color = HaloTheme.colors.ext.color2High,
                                textStyle = TitleStyle(
                                    underlineStyle = UnderlineStyle.Dashed(),
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                ),
                                style = HaloTheme.typography.bodySmall
                            )
                        }
                    },
                    rightContent = {},
                    onClick = onClick
                )
            },
            cellContent { vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = row.turnoverPct,
                    locator = LocatorItem(widgetType, hIndex, vIndex),
                    leftColor = row.turnoverColor.toColor()
                )
            },
            cellContent { vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = row.turnoverRub,
                    locator = LocatorItem(widgetType, hIndex, vIndex)
                )
            },
            cellContent { vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = row.dynamicRub,
                    locator = LocatorItem(widgetType, hIndex, vIndex),
                    bgColor = row.dynamicRubColor.toColor()
                )
            },
            cellContent { vIndex, hIndex ->
                LazyDataTableCell(
                    leftValue = row.dynamicPct,
                    locator = LocatorItem(widgetType, hIndex, vIndex),
                    leftColor = row.dynamicPctColor.toColor()
                )
            }
        )
    }
}

/**
 * This is marked composable, so it is only called inside the cell lambdas. A null color string is
 * passed through unchanged, and only the main color is used.
 */
@Composable
private fun String?.toColor(): Color {
    return getWidgetColorsByString(this).main
}
