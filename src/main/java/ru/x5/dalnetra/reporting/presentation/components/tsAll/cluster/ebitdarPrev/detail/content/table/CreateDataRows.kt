/*
 * Builds the cell layout of a store table from an EbitdarPrevClusterDetailUI model, one row per
 * store and five cells per row. The first cell shows the store label and calls the click callback
 * with that store's sap. The other four cells show preformatted fact, fact percent, plan and plan
 * percent strings. Each cell is a composable lambda that the table calls later with its vertical
 * and horizontal index, and these indices feed the test locators. The function itself composes
 * nothing; it returns lambdas, and remember runs only when the table invokes them inside
 * composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.content.table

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
import ru.x5.dalnetra.analytics.common.ui.text.TitleStyle
import ru.x5.dalnetra.analytics.common.ui.text.TitleTextWithStyleMultipleLines
import ru.x5.dalnetra.analytics.common.ui.text.UnderlineStyle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailUI

/**
 * Returns a list of rows, each row a list of cells in fixed column order. If data.stores is empty,
 * the result is an empty list. widgetType only sets the locators of the four value cells. The
 * label cell always uses ReportingWidgetType.CLUSTER_APELSIN_TSX, whatever widgetType is passed.
 */
fun getEbitdarPrevClusterDetailTableRows(
    data: EbitdarPrevClusterDetailUI,
    onStoreClick: (String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_EBITDAR_TS5
): List<List<CellContentInfo>> {
    // Rows follow the order of data.stores. For example, three stores give three rows of five
    // cells each, so the header columns must match label, fact, fact percent, plan, plan percent
    // in that order. The four value cells differ only in which formatted field they show, so
    // adding a column means adding another cellContent entry at the matching position.
    return data.stores.map { item ->
        listOf(
            cellContent(
                content = { verticalIndex, horizontalIndex ->
                    val onClick = remember(onStoreClick, item) {
                        {
                            // remember is keyed on onStoreClick and item, so the same click lambda
                            // is kept across recompositions. It is rebuilt only when the callback
                            // or the store changes. The callback receives the store's sap, not its
                            // label.
                            onStoreClick(item.sap)
                        }
                    }

                    DataTableCellClickable(
                        leftContent = {
                            Row(
                                modifier = Modifier
                                    .background(HaloTheme.colors.surface)
                                    .fillMaxSize()
                                    .padding(vertical = HaloTheme.spacings.m6)
                                    .padding(
                                        start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m5
                                    ), horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The label is cut to two lines with an ellipsis and drawn with a
                                // dashed underline. The locator turns both indices into strings
                                // and marks the cell as TableCellLeft. Tests that find these cells
                                // depend on that exact widget type and index pair, so changing
                                // either affects how the cells are located.
                                TitleTextWithStyleMultipleLines(
                                    text = item.storeLabel,
                                    modifier = Modifier.tablesLocator(
                                        TableLocatorInfo(
                                            widgetType = ReportingWidgetType.CLUSTER_APELSIN_TSX,
                                            locatorType = AnalyticsCommonLocatorType.TableCellLeft,
                                            horizontalIndex = horizontalIndex.toString(),
                                            verticalIndex = verticalIndex.toString()
                                        )
                                    ),
                                    maxLines = 2,
                                    color = HaloTheme.colors.ext.color2High,
                                    style = TitleStyle(
                                        underlineStyle = UnderlineStyle.Dashed(),
                                        maxLines = 2,
                                        overflow = TextOverflow.Ellipsis
                                    ),
                                    textStyle = HaloTheme.typography.bodySmall
                                )
                            }
                        },
                        rightContent = {},
                        onClick = onClick
                    )
                }
            ),
            cellContent(
                content = { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = item.factFmt,
                        locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
                    )
                }
            ),
            cellContent(
                content = { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = item.factPctFmt,
                        locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
                    )
                }
            ),
            cellContent(
                content = { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = item.planFmt,
                        locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
                    )
                }
            ),
            cellContent(
                content = { verticalIndex, horizontalIndex ->
                    LazyDataTableCell(
                        leftValue = item.planPctFmt,
                        locator = LocatorItem(widgetType, horizontalIndex, verticalIndex)
                    )
                }
            )
        )
    }
}
