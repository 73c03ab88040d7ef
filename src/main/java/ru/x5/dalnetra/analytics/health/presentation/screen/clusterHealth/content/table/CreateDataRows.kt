/*
 * Builds the body rows of the cluster health table, one row per store, in the order of the given
 * list. Each row has two cells: the store name, which can be tapped and reports the store's
 * sapCode through onStoreClick, and a cell with the score for the selected block and its signed
 * trend. The row and column indices that the table passes into each cell are used only to build
 * the autotest locators.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.analytics.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.tablesLocator
import ru.x5.dalnetra.analytics.common.ui.asSignedValueWithComma
import ru.x5.dalnetra.analytics.common.ui.dataTable.DataTableCellClickable
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.analytics.common.ui.text.TitleDefaults
import ru.x5.dalnetra.analytics.common.ui.text.TitleTextWithStyle
import ru.x5.dalnetra.analytics.health.presentation.common.CellWithTwoValuesWithWeights
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthStoreUI
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * An empty items list gives an empty list of rows. Unless block.id is -1, every item must contain
 * a block with that id, because first throws NoSuchElementException when nothing matches.
 */
@Composable
internal fun getClusterHealthTableRows(
    items: List<ClusterHealthStoreUI>,
    block: ClusterHealthBlockUI,
    onStoreClick: (String) -> Unit,
    widgetType: CommonWidgetType
): List<List<CellContentInfo>> {
    // The click lambda is remembered with onStoreClick and item as keys, so a new one is made only
    // when either changes. For block id 3 the cell shows the value and trend of the item's block
    // with id 3. When the trend value is null, no trending text is passed.
    return items.map { item ->
        listOf(
            cellContent { rowIndex, columnIndex ->
                DataTableCellClickable(
                    rightContent = {},
                    onClick = remember(onStoreClick, item) { { onStoreClick(item.sapCode) } },
                    leftContent = {
                        TitleTextWithStyle(
                            item.name,
                            Modifier.tablesLocator(
                                TableLocatorInfo(
                                    widgetType,
                                    AnalyticsCommonLocatorType.TableCellLeft,
                                    horizontalIndex = columnIndex.toString(),
                                    verticalIndex = rowIndex.toString()
                                )
                            ),
                            color = HaloTheme.colors.primary,
                            style = TitleDefaults.dashedUnderline
                        )
                    }
                )
            },
            cellContent { rowIndex, columnIndex ->
                // Block id -1 stands for the overall health score
                CellWithTwoValuesWithWeights(
                    upperValue = if (block.id.value == -1) item.healthScore.value
                    else item.blocks.first { it.id == block.id }.value,
                    locatorItem = LocatorItem(widgetType, columnIndex, rowIndex),
                    trendingValue = if (block.id.value == -1) item.healthScore.trend.value?.asSignedValueWithComma()
                    else item.blocks.first { it.id == block.id }.trend.value?.asSignedValueWithComma(),
                    horizontalArrangement = Arrangement.SpaceAround
                )
            }
        )
    }
}
