/*
 * Produces the data for the bakery detail table's total row as a list holding one row of ten
 * cells. Each cell is a lambda built with cellContent that receives its vertical and horizontal
 * index and renders a LazyDataTableCell. Those indexes, together with widgetType, form the cell's
 * LocatorItem, so the same builder can tag cells for another widget type when a different one is
 * passed. The first cell shows a localized label read through stringResource, which is a Compose
 * call, so the cell lambdas have to run during composition rather than when this function returns.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_total
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailTableUi

/** Builds the single "total" row of the bakery detail table. */
fun getBakeryDetailTableRowsTotal(
    data: BakeryDetailTableUi,
    widgetType: WidgetType = WidgetType.BAKERY_TS5,
): List<List<CellContentInfo>> {
    // The aggregate is read once here, and every value cell captures this same object in its
    // lambda, so all eight figures in the row come from one data.total instance.
    val total = data.total
    // The outer list always has exactly one row. The row's ten cells come in a fixed order: the
    // bold label; morning, noon, evening and total plan counts; sales and write-offs from a week
    // ago; stock; turnover; and a literal "-" in the last position. Adding or reordering a cell
    // changes which horizontalIndex each value receives, and that index goes into its locator.
    return listOf(
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = stringResource(Res.string.bakery_detail_table_total),
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                    leftStyle = HaloTheme.typography.labelLargeProminent,
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = total.salesPlanMorningCnt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = total.salesPlanNoonCnt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = total.salesPlanEveningCnt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = total.salesPlanTotalCnt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = total.salesWeekAgo,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = total.writeoffsWeekAgo,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = total.stockFactUomAmt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = total.turnoverSalesUomAmt,
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = "-",
                    locator = LocatorItem(widgetType, horizontalIndex, verticalIndex),
                )
            }
        )
    )
}
