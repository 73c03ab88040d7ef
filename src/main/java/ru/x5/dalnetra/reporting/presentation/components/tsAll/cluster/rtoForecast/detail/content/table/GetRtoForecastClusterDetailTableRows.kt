/*
 * Turns a store-level forecast detail model into rows of lazily rendered table cells, one row per
 * store with a clickable name cell followed by two colored percentage cells. Each cell is a
 * composable lambda that the table calls with its vertical and horizontal index, and those indices
 * feed the test locators. Tapping a name hands the store's sap value, not its display name, to the
 * caller's callback, and backend color names are mapped to colors by the private toColor extension
 * at the bottom.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.content.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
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
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterDetailStoreUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterDetailTableModel

/**
 * The widgetType argument only reaches the locators of the two percentage cells; the name cell
 * builds its locator from a fixed ReportingWidgetType, so changing this argument leaves that
 * cell's locator as it is.
 */
fun getRtoForecastClusterDetailTableRows(
    data: RtoForecastClusterDetailTableModel,
    onStoreClick: (String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_FORECAST_TS5,
): List<List<CellContentInfo>> {
    // A null store list yields an empty table through orEmpty, and null entries are dropped while
    // the order of the rest is kept, so stores [A, null, B] give two rows, A then B. Every row has
    // exactly three cells of 180, 90 and 90 dp, 360 dp in all, and column headers elsewhere must
    // match that count and order. Each percentage cell shows its preformatted text with a left
    // color from the matching color field; a null color name is turned into an empty string before
    // the widget color lookup.
    return data.stores
        ?.filterNotNull()
        ?.map { item ->
            listOf(
                cellContent(width = 180.dp) { verticalIndex, horizontalIndex ->
                    DataTableCellClickable(
                        leftContent = {
                            Row(
                                modifier = Modifier
                                    .background(HaloTheme.colors.surface)
                                    .fillMaxSize()
                                    .padding(vertical = HaloTheme.spacings.m6)
                                    .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m5)
                            ) {
                                // The name wraps to at most two lines and then ends in an
                                // ellipsis, with a dashed underline marking it as clickable. The
                                // click handler below is remembered with onStoreClick and item as
                                // keys, so the same lambda is reused across recompositions while
                                // both stay equal, and a new one is made when either changes.
                                TitleTextWithStyleMultipleLines(
                                    text = item.storeName,
                                    maxLines = 2,
                                    style = TitleStyle(
                                        underlineStyle = UnderlineStyle.Dashed(),
                                        maxLines = 2,
                                        overflow = TextOverflow.Ellipsis,
                                    ),
                                    color = HaloTheme.colors.ext.color2High,
                                    textStyle = HaloTheme.typography.bodySmall,
                                    modifier = Modifier.tablesLocator(
                                        locatorInfo = TableLocatorInfo(
                                            ReportingWidgetType.CLUSTER_APELSIN_TSX,
                                            AnalyticsCommonLocatorType.TableCellLeft,
                                            horizontalIndex = horizontalIndex.toString(),
                                            verticalIndex = verticalIndex.toString()
                                        )
                                    )
                                )
                            }
                        },
                        rightContent = {},
                        onClick = remember(onStoreClick, item) { { onStoreClick(item.sap) } },
                    )
                },
                cellContent(width = 90.dp) { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        item.turnoverPrcFormatted,
                        locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                        leftColor = item.turnoverPrcColor.toColor()
                    )
                },
                cellContent(width = 90.dp) { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        item.turnoverMotivationPlanPrcFormatted,
                        locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                        leftColor = item.turnoverMotivationPlanPrcColor.toColor()
                    )
                },
            )
        }
        .orEmpty()
}

// Main widget color for a color name coming from the backend.
@Composable
private fun String?.toColor(): Color = getWidgetColorsByString(this.orEmpty()).main
