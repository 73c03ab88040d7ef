/*
 * Builds the row model for the bakery detail table. Each entry of data.items becomes one inner
 * list of ten cell descriptors, so an empty items list gives an empty table. The cells are not
 * drawn here: each cellContent lambda is composed later and receives its vertical and horizontal
 * indices, which go into a LocatorItem tagged with widgetType. The first cell shows the item name
 * as a dashed-underlined title with an info icon and reports clicks through infoProduct. The other
 * nine cells show plan, sales, write-off, stock, turnover and baking-order values in a fixed
 * order.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.table

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.remember
import ru.x5.dalnetra.analytics.common.ui.dataTable.LazyDataTableCellClickable
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TitleWithDashedUnderline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailCategoryUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailTableUi

/**
 * Rows come back in the same order as data.items, and every row has ten cells, so a given list
 * position holds the same field in every row. The name cell's click handler is wrapped in remember
 * keyed on infoProduct and item, so recomposition reuses the same lambda unless the callback or
 * the item changes, and it reports that row's BakeryDetailCategoryUI. cellContent supplies
 * verticalIndex first, but the value cells pass LocatorItem the arguments widgetType,
 * horizontalIndex, verticalIndex by position, matching the name cell's named arguments. Reordering
 * them would mislabel the locators. widgetType falls back to BAKERY_TS5 when callers omit it.
 */
fun getBakeryDetailTableRows(
    data: BakeryDetailTableUi,
    infoProduct: (BakeryDetailCategoryUI) -> Unit,
    widgetType: WidgetType = WidgetType.BAKERY_TS5
): List<List<CellContentInfo>> =
    data.items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCellClickable(
                    leftContent = {
                        TitleWithDashedUnderline(
                            title = item.name,
                            maxLines = 3,
                            locator = LocatorItem(
                                widgetType = widgetType,
                                horizontalIndex = horizontalIndex,
                                verticalIndex = verticalIndex
                            ),
                            color = HaloTheme.colors.primary
                        )
                    },
                    rightContent = {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = null
                        )
                    },
                    onClick = remember(infoProduct, item) { { infoProduct(item) } },
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanMorningCnt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanNoonCnt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanEveningCnt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesPlanTotalCnt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.salesWeekAgo,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.writeoffsWeekAgo,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.stockFactUomAmt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.turnoverSalesUomAmt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = item.bakingOrderNo,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
        )
    }
