/*
 * Builds the header row of the bakery detail table as a list of cell descriptors, each wrapping a
 * composable header cell with a fixed width. Sorting and info actions are not handled here: clicks
 * go to the caller's onSort and info callbacks, and each sortable cell gets its order state from
 * the passed-in currentSort through toSortOrder. Because the cells read currentSort from the
 * parameter, the caller must rebuild the headers with the new sort after onSort for the order
 * indicator to change. Strings are resolved with stringResource inside the cell lambdas, so they
 * are read during composition rather than when this function runs.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.table

import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_fact_today
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_baking_order
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_plu
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_sales_last_week
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_table_writeoff_last_week
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakerySortUi

/**
 * Returns an outer list holding a single row of seven cells. widgetType defaults to BAKERY_TS5 and
 * is passed unchanged to every header cell.
 */
fun getBakeryDetailTableHeaders(
    info: (String) -> Unit,
    currentSort: BakerySortUi?,
    onSort: (BakeryOrderFieldUi) -> Unit,
    widgetType: WidgetType = WidgetType.BAKERY_TS5,
): List<List<CellContentInfo>> {
    // Cells appear left to right in list order. Every cell is 110.dp wide except the name column,
    // which is 220.dp.
    return listOf(
        listOf(
            // Название
            cellContent(bottomBorder = false, width = 220.dp) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.bakery_detail_table_name),
                    order = currentSort.toSortOrder(BakeryOrderFieldUi.PLU_NM),
                    onSortClick = { onSort(BakeryOrderFieldUi.PLU_NM) },
                    widgetType = widgetType)
            },

            // План
            cellContent(mergeCells = 4, width = 110.dp) { _, _ ->
                val planTitle = stringResource(Res.string.bakery_detail_table_plan)
                // The plan cell is the only one built without sort arguments, and it sets
                // mergeCells = 4 instead of bottomBorder = false. Tapping info sends the same
                // resolved title that the cell displays.
                LazyTableHeaderCell(
                    title = planTitle,
                    onInfoClick = { info(planTitle) },
                    widgetType = widgetType)
            },

            // Продажи (нед. назад)
            cellContent(bottomBorder = false, width = 110.dp) { _, _ ->
                val salesTitle = stringResource(Res.string.bakery_detail_table_sales_last_week)
                // The title is stored once so that the displayed text and the string passed to
                // info are identical. The write-off and fact columns use the same pattern.
                LazyTableHeaderCell(
                    title = salesTitle,
                    order = currentSort.toSortOrder(BakeryOrderFieldUi.SALES_WEEK_AGO),
                    onInfoClick = { info(salesTitle) },
                    onSortClick = { onSort(BakeryOrderFieldUi.SALES_WEEK_AGO) },
                    widgetType = widgetType)
            },

            // Списания (нед. назад)
            cellContent(bottomBorder = false, width = 110.dp) { _, _ ->
                val writeOffTitle = stringResource(Res.string.bakery_detail_table_writeoff_last_week)
                // Clicking sends WRITEOFFS_WEEK through onSort, while the order shown comes from
                // checking that field against currentSort.
                LazyTableHeaderCell(
                    title = writeOffTitle,
                    order = currentSort.toSortOrder(BakeryOrderFieldUi.WRITEOFFS_WEEK),
                    onInfoClick = { info(writeOffTitle) },
                    onSortClick = { onSort(BakeryOrderFieldUi.WRITEOFFS_WEEK) },
                    widgetType = widgetType)
            },

            // PLU
            cellContent(bottomBorder = false, width = 110.dp) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.bakery_detail_table_plu),
                    order = currentSort.toSortOrder(BakeryOrderFieldUi.STOCK_FACT_UOM),
                    onSortClick = { onSort(BakeryOrderFieldUi.STOCK_FACT_UOM) },
                    widgetType = widgetType)
            },

            // Факт (сегодня)
            cellContent(bottomBorder = false, width = 110.dp) { _, _ ->
                val factTodayTitle = stringResource(Res.string.bakery_detail_table_fact_today)
                // This cell has both info and sort actions, like the sales and write-off cells.
                // The name, PLU and baking order cells offer only sort.
                LazyTableHeaderCell(
                    title = factTodayTitle,
                    order = currentSort.toSortOrder(BakeryOrderFieldUi.TURNOVER_SALES_UOM),
                    onInfoClick = { info(factTodayTitle) },
                    onSortClick = { onSort(BakeryOrderFieldUi.TURNOVER_SALES_UOM) },
                    widgetType = widgetType)
            },

            // Заказ выпечки
            cellContent(bottomBorder = false, width = 110.dp) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.bakery_detail_table_baking_order),
                    order = currentSort.toSortOrder(BakeryOrderFieldUi.BAKING_ORDER_NO),
                    onSortClick = { onSort(BakeryOrderFieldUi.BAKING_ORDER_NO) },
                    widgetType = widgetType)
            },
        )
    )
}
