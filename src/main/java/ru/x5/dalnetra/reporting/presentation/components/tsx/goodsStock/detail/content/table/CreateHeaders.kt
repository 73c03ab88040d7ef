/*
 * Builds the header row of the goods stock detail table as cell descriptions that a lazy data
 * table can render. One function returns a single row of nine header cells, each pairing a
 * localized title with a sort indicator and a click callback. The caller supplies the current sort
 * and one callback per column, and each cell passes that sort, together with its own order field,
 * to `toSortOrder`. Titles are looked up through `stringResource` inside the cell content lambdas,
 * so resolution happens when the table draws a cell, not when this function runs. This is why the
 * function can stay a plain, non-composable function.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.content.table

import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_table_average_sales
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_table_last_delivered_dt
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_table_last_sale_dt
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_table_plu_id
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_table_plu_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_table_sales_num
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_table_stock
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_table_stock_days
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_table_ui2
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockSortUi

/**
 * Takes `currentSort` as nullable and never checks it here, because each cell hands it straight to
 * the `toSortOrder` extension. That mapping decides what order, if any, a header shows. Each of
 * the nine callbacks is wired to exactly one column and is not invoked here. The table calls it
 * when that header's sort control is clicked, and the caller reacts, for example by changing
 * `currentSort`. The `widgetType` default of `GOODS_STOCK_TSX` is forwarded unchanged to every
 * cell, so a caller that passes another type restyles all headers at once.
 */
fun createHeaders(
    currentSort: GoodsStockSortUi?,
    onSortByPluId: () -> Unit,
    onSortByUi2: () -> Unit,
    onSortByPluName: () -> Unit,
    onSortByStockDays: () -> Unit,
    onSortBySalesNum: () -> Unit,
    onSortBySalesAvg: () -> Unit,
    onSortByStockFact: () -> Unit,
    onSortByLastSaleDt: () -> Unit,
    onSortByLastDeliveredDt: () -> Unit,
    widgetType: WidgetType = WidgetType.GOODS_STOCK_TSX,
): List<List<CellContentInfo>> {
    // The outer list holds one row, and the position of each cell in the inner list sets its
    // column position. To move or add a column, change the title resource, the
    // `GoodsStockOrderFieldUi` value and the callback inside the same `cellContent` entry so they
    // stay paired. Only three columns set a width here: PLU id is 120.dp, UI2 is 220.dp and stock
    // days is 172.dp. The other six leave width to `cellContent`'s own default. Every content
    // lambda ignores its two parameters, so each header looks the same whatever values the table
    // passes in. For example, if the sort field is SALES_AVG, only the sixth cell asks
    // `toSortOrder` with a matching field.
    return listOf(
        listOf(
            cellContent(
                width = 120.dp,
                content = { _, _ ->
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.goods_stock_table_plu_id),
                        order = currentSort.toSortOrder(GoodsStockOrderFieldUi.PLU_ID),
                        onSortClick = onSortByPluId,
                        widgetType = widgetType,
                    )
                }
            ),
            cellContent(
                width = 220.dp,
                content = { _, _ ->
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.goods_stock_table_ui2),
                        order = currentSort.toSortOrder(GoodsStockOrderFieldUi.UI2),
                        onSortClick = onSortByUi2,
                        widgetType = widgetType,
                    )
                }
            ),
            cellContent(
                content = { _, _ ->
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.goods_stock_table_plu_name),
                        order = currentSort.toSortOrder(GoodsStockOrderFieldUi.PLU_NM),
                        onSortClick = onSortByPluName,
                        widgetType = widgetType,
                    )
                }
            ),
            cellContent(
                width = 172.dp,
                content = { _, _ ->
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.goods_stock_table_stock_days),
                        order = currentSort.toSortOrder(GoodsStockOrderFieldUi.STOCK_DAYS),
                        onSortClick = onSortByStockDays,
                        widgetType = widgetType,
                    )
                }
            ),
            cellContent(
                content = { _, _ ->
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.goods_stock_table_sales_num),
                        order = currentSort.toSortOrder(GoodsStockOrderFieldUi.SALES_NUM),
                        onSortClick = onSortBySalesNum,
                        widgetType = widgetType,
                    )
                }
            ),
            cellContent(
                content = { _, _ ->
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.goods_stock_table_average_sales),
                        order = currentSort.toSortOrder(GoodsStockOrderFieldUi.SALES_AVG),
                        onSortClick = onSortBySalesAvg,
                        widgetType = widgetType,
                    )
                }
            ),
            cellContent(
                content = { _, _ ->
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.goods_stock_table_stock),
                        order = currentSort.toSortOrder(GoodsStockOrderFieldUi.STOCK_FACT),
                        onSortClick = onSortByStockFact,
                        widgetType = widgetType,
                    )
                }
            ),
            cellContent(
                content = { _, _ ->
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.goods_stock_table_last_sale_dt),
                        order = currentSort.toSortOrder(GoodsStockOrderFieldUi.LAST_SALE_DT),
                        onSortClick = onSortByLastSaleDt,
                        widgetType = widgetType,
                    )
                }
            ),
            cellContent(
                content = { _, _ ->
                    LazyTableHeaderCell(
                        title = stringResource(Res.string.goods_stock_table_last_delivered_dt),
                        order = currentSort.toSortOrder(GoodsStockOrderFieldUi.LAST_DELIVERED_DT),
                        onSortClick = onSortByLastDeliveredDt,
                        widgetType = widgetType,
                    )
                }
            )
        )
    )
}
