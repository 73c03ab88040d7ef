/*
 * Builds the header row for a detail table of monthly losses: one blank leading cell followed by
 * seven sortable column headers. Each sortable header gets its title from a string resource, its
 * sort indicator from the current sort state and its click handler from the callbacks. The caller
 * keeps the sort state and re-sorts the data; this code only reflects that state in the headers
 * and routes clicks back. The columns run from current-period rubles to current-period percent,
 * dynamics, year-to-date rubles, year-to-date percent, scrapping and inventory, and the body rows
 * must follow the same order.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.inventory_local_rub_amt_yt
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_dynamics_cw_pw
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_percent_cw
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_percent_yt
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_rub_amt_cw
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_rub_amt_yt
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.stock_scrapping_rub_amt_yt
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthSortUi

/**
 * Returns the header rows as a list of rows, each row a list of cells; here there is exactly one
 * row of eight cells. The callback parameters are not in column order: for example, onLossesRubCw
 * drives the second column and onLossesPercentCw the third. Pass them by name so a handler cannot
 * land on the wrong column. The same widgetType value, LOSSES_MONTH_TS5 by default, is given to
 * every header cell, including the blank one.
 */
fun getLossesMonthDetailTableHeaders(
    sort: LossesMonthSortUi?,
    onLossesPercentCw: () -> Unit,
    onLossesPercentYT: () -> Unit,
    onLossesRubCw: () -> Unit,
    onLossesRubYT: () -> Unit,
    onLossesDynamics: () -> Unit,
    onSortByInventory: () -> Unit,
    onSortByScrapping: () -> Unit,
    widgetType: WidgetType = WidgetType.LOSSES_MONTH_TS5,
): List<List<CellContentInfo>> {
    // The string resources are read inside the cellContent lambdas because stringResource needs a
    // composable context, and this function is not composable itself. Each cell passes the
    // nullable sort to toSortOrder along with its own field, so the headers only show what that
    // mapper returns. Adding a column means adding a field-specific cell here, adding a matching
    // callback parameter and adding a matching body cell in the same position.
    return listOf(
        listOf(
            // Leading column has an empty, non-sortable header
            cellContent(bottomBorder = false) { _, _ ->
                LazyTableHeaderCell(
                    widgetType = widgetType,
                    title = "",
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    widgetType = widgetType,
                    title = stringResource(Res.string.losses_rub_amt_cw),
                    order = sort.toSortOrder(LossesMonthOrderFieldUi.LOSSES_RUB_AMT_CW),
                    onSortClick = onLossesRubCw,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    widgetType = widgetType,
                    title = stringResource(Res.string.losses_percent_cw),
                    order = sort.toSortOrder(LossesMonthOrderFieldUi.LOSSES_PERCENT_CW),
                    onSortClick = onLossesPercentCw,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    widgetType = widgetType,
                    title = stringResource(Res.string.losses_dynamics_cw_pw),
                    order = sort.toSortOrder(LossesMonthOrderFieldUi.LOSSES_DYNAMICS_CW_PW),
                    onSortClick = onLossesDynamics,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    widgetType = widgetType,
                    title = stringResource(Res.string.losses_rub_amt_yt),
                    order = sort.toSortOrder(LossesMonthOrderFieldUi.LOSSES_RUB_AMT_YT),
                    onSortClick = onLossesRubYT,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    widgetType = widgetType,
                    title = stringResource(Res.string.losses_percent_yt),
                    order = sort.toSortOrder(LossesMonthOrderFieldUi.LOSSES_PERCENT_YT),
                    onSortClick = onLossesPercentYT,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    widgetType = widgetType,
                    title = stringResource(Res.string.stock_scrapping_rub_amt_yt),
                    order = sort.toSortOrder(LossesMonthOrderFieldUi.STOCK_SCRAPPING_RUB_AMT_YT),
                    onSortClick = onSortByScrapping,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    widgetType = widgetType,
                    title = stringResource(Res.string.inventory_local_rub_amt_yt),
                    order = sort.toSortOrder(LossesMonthOrderFieldUi.INVENTORY_LOCAL_RUB_AMT_YT),
                    onSortClick = onSortByInventory,
                )
            },
        ),
    )
}
