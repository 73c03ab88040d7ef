/*
 * Turns a list of store loss records into table rows for a cluster losses detail table. Each
 * record becomes one row of three cells: a clickable store name, the loss amount in rubles and the
 * share of losses as a percentage. Each cell is built by a cellContent lambda that gets its row
 * and column index only when the table draws it. These indices feed the test locators, so they
 * always match the cell's actual position in the table.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.analytics.common.ReportingWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.tablesLocator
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
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailStoreUI

/**
 * Returns one inner list per item, in the same order as items, and an empty list when items is
 * empty. Every row has exactly three cells, so the table's column headers must match this order.
 * The widgetType parameter only affects the locators of the two value cells. The store-name cell
 * always uses ReportingWidgetType.CLUSTER_APELSIN_TSX, whatever value is passed.
 */
internal fun createDataRows(
    items: List<LossesTS5ClusterDetailStoreUI>,
    onStoreClick: (String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_LOSSES_TS5,
): List<List<CellContentInfo>> = items.map { item ->
    listOf(
        cellContent { rowIndex, cellIndex ->
            val onClick = remember(onStoreClick, item) { return@remember { onStoreClick(item.sap) } }
            // The click handler above is remembered with onStoreClick and item as keys.
            // Recomposition reuses the same lambda until either key changes, and a click passes
            // the item's sap to onStoreClick. Only the left slot holds content, and the right slot
            // is left empty.
            DataTableCellClickable(
                leftContent = {
                    Row(
                        modifier = Modifier
                            .background(HaloTheme.colors.surface)
                            .fillMaxSize()
                            .padding(vertical = HaloTheme.spacings.m6)
                            .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m5)
                    ) {
                        // Shows the store name on at most two lines and ends it with an ellipsis
                        // if it runs longer. The dashed underline marks the name as clickable. The
                        // locator indices are turned into strings, with the column as horizontal
                        // and the row as vertical. For example, rowIndex 3 and cellIndex 0 give
                        // horizontalIndex "0" and verticalIndex "3".
                        TitleTextWithStyleMultipleLines(
                            text = item.storeName,
                            modifier = Modifier.tablesLocator(
                                locatorInfo = TableLocatorInfo(
                                    widgetType = ReportingWidgetType.CLUSTER_APELSIN_TSX,
                                    locatorType = AnalyticsCommonLocatorType.TableCellLeft,
                                    horizontalIndex = cellIndex.toString(),
                                    verticalIndex = rowIndex.toString(),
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
                rightContent = {},
                onClick = onClick
            )
        },
        cellContent { rowIndex, cellIndex ->
            LazyDataTableCell(
                leftValue = item.lossesRub,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = cellIndex,
                    verticalIndex = rowIndex
                )
            )
        },
        cellContent { rowIndex, cellIndex ->
            LazyDataTableCell(
                leftValue = item.shareLossesPct,
                locator = LocatorItem(
                    widgetType = widgetType,
                    horizontalIndex = cellIndex,
                    verticalIndex = rowIndex
                )
            )
        })
}
