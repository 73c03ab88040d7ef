/*
 * Builds the header rows for two detail tables as lists of rows, where each row is a list of
 * fixed-width cell descriptions produced by cellContent. Each cell holds a lambda that receives
 * its vertical and horizontal index and draws either a titled TableHeaderCell or a value-bearing
 * DataTableCell. The widgetType argument is passed to every cell, and value cells also use it to
 * build their locator. The category table gets a title row plus a totals row, while the list table
 * gets only a title row.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_high_market
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_low_market
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_missing_amount
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_table_category
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_table_oos
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_table_plu
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_table_product_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_table_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_total_amount
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_value_with_percent
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosTotalUi

/**
 * Returns two rows that share the column widths 210, 130, 110, 120, 110 and 110 dp in order. Row 0
 * holds the six column titles, and row 1 starts with the total label followed by five values from
 * total. When total is null, which is the default, each value cell falls back to an empty value
 * through orEmpty. The missing-amount cell does not show one raw field: it passes missingAmount
 * and missingAmountPct as the two arguments of the value-with-percent string resource. Title cells
 * ignore their indexes. Each value cell builds its LocatorItem from widgetType and the indexes it
 * receives, so cell at row 1, column 3 gets indexes 1 and 3.
 */
@Suppress("LongMethod")
@Composable
internal fun createByCategoriesHeaders(
    widgetType: WidgetType,
    total: OosTotalUi? = null,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent(width = 210.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.oos_detail_table_category),
                widgetType = widgetType,
            )
        },
        cellContent(width = 130.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.oos_detail_table_oos),
                widgetType = widgetType,
            )
        },
        cellContent(width = 110.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.oos_detail_total_amount),
                widgetType = widgetType,
            )
        },
        cellContent(width = 120.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.oos_detail_missing_amount),
                widgetType = widgetType,
            )
        },
        cellContent(width = 110.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.oos_detail_high_market),
                widgetType = widgetType,
            )
        },
        cellContent(width = 110.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.oos_detail_low_market),
                widgetType = widgetType,
            )
        },
    ),
    listOf(
        cellContent(
            width = 210.dp,
        ) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.oos_detail_table_total),
                widgetType = widgetType,
            )
        },
        cellContent(
            width = 130.dp,
        ) { verticalIndex, horizontalIndex ->
            DataTableCell(
                leftValue = total?.oos.orEmpty(),
                locator = LocatorItem(widgetType, verticalIndex, horizontalIndex),
            )
        },
        cellContent(
            width = 110.dp,
        ) { verticalIndex, horizontalIndex ->
            DataTableCell(
                leftValue = total?.totalAmount.orEmpty(),
                locator = LocatorItem(widgetType, verticalIndex, horizontalIndex),
            )
        },
        cellContent(
            width = 120.dp,
        ) { verticalIndex, horizontalIndex ->
            DataTableCell(
                leftValue = stringResource(
                    Res.string.oos_detail_value_with_percent,
                    total?.missingAmount.orEmpty(),
                    total?.missingAmountPct.orEmpty(),
                ),
                locator = LocatorItem(widgetType, verticalIndex, horizontalIndex),
            )
        },
        cellContent(
            width = 110.dp,
        ) { verticalIndex, horizontalIndex ->
            DataTableCell(
                leftValue = total?.fastMoverAmount.orEmpty(),
                locator = LocatorItem(widgetType, verticalIndex, horizontalIndex),
            )
        },
        cellContent(
            width = 110.dp,
        ) { verticalIndex, horizontalIndex ->
            DataTableCell(
                leftValue = total?.slowMoverAmount.orEmpty(),
                locator = LocatorItem(widgetType, verticalIndex, horizontalIndex),
            )
        },
    ),
)

/**
 * Returns a single title row of four cells that are 88, 280, 110 and 110 dp wide, with no totals
 * row and no values from the model. The last two columns reuse the same title resources as the
 * fifth and sixth columns of the category table, but the first two columns differ in both title
 * and width. Every cell is a TableHeaderCell that ignores its indexes, so no cell here builds a
 * LocatorItem.
 */
@Composable
internal fun createByListHeaders(widgetType: WidgetType): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent(width = 88.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.oos_detail_table_plu),
                widgetType = widgetType,
            )
        },
        cellContent(width = 280.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.oos_detail_table_product_name),
                widgetType = widgetType,
            )
        },
        cellContent(width = 110.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.oos_detail_high_market),
                widgetType = widgetType,
            )
        },
        cellContent(width = 110.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.oos_detail_low_market),
                widgetType = widgetType,
            )
        },
    ),
)
