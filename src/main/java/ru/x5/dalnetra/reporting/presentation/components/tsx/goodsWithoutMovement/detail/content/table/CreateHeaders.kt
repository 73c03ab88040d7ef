/*
 * Builds the header row of the goods-without-movement detail table as eight sortable header cells.
 * Each cell pairs a localized title with the sort indicator for one
 * GoodsWithoutMovementOrderFieldUi value and with the callback the caller supplies for that
 * column. The sort state comes in as one nullable currentSort. Each cell works out its own
 * indicator by calling toSortOrder with its own field, so the caller decides which column is
 * active. The result is only a description of the cells; the strings and cells are composed later,
 * when the table renders each cell's content lambda.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.content.table

import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_table_last_sales
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_table_last_supply
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_table_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_table_plu
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_table_stock
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_table_ui3
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_table_without_sales
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_table_without_supply
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementSortUi

/**
 * Returns a list with one inner list, so the table gets exactly one header row. Each callback is
 * wired to one column only, and the caller decides what clicking it does to the sort state.
 * widgetType defaults to GOODS_WITHOUT_MOVEMENT_TSX and is passed unchanged to every cell. For
 * example, if currentSort names the NAME field, only the second cell is given that field by
 * toSortOrder; the other seven ask about their own fields.
 */
internal fun createHeaders(
    currentSort: GoodsWithoutMovementSortUi?,
    onSortByPlu: () -> Unit,
    onSortByName: () -> Unit,
    onSortByUi3: () -> Unit,
    onSortByLastSupply: () -> Unit,
    onSortByLastSale: () -> Unit,
    onSortByStock: () -> Unit,
    onSortByDaysWithoutSupply: () -> Unit,
    onSortByDaysWithoutSales: () -> Unit,
    widgetType: WidgetType = WidgetType.GOODS_WITHOUT_MOVEMENT_TSX,
): List<List<CellContentInfo>> {
    // The position of a cell in the inner list sets the position of its column: PLU, name, UI3,
    // last supply, last sales, stock, days without supply, and finally the cell whose title is
    // without_sales but whose field is DAYS_WITHOUT_MOVE. Only PLU (120.dp), name (220.dp) and
    // last supply (172.dp) set an explicit width; the other five use whatever default cellContent
    // applies. Both parameters of each content lambda are ignored, so a header cell looks the same
    // wherever it is placed. stringResource is @Composable, so it is called inside these content
    // lambdas rather than in createHeaders itself, which is not composable.
    return listOf(
        listOf(
            cellContent(width = 120.dp) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.goods_without_movement_table_plu),
                    order = currentSort.toSortOrder(GoodsWithoutMovementOrderFieldUi.PLU),
                    widgetType = widgetType,
                    onSortClick = onSortByPlu,
                )
            },
            cellContent(width = 220.dp) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.goods_without_movement_table_name),
                    order = currentSort.toSortOrder(GoodsWithoutMovementOrderFieldUi.NAME),
                    widgetType = widgetType,
                    onSortClick = onSortByName,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.goods_without_movement_table_ui3),
                    order = currentSort.toSortOrder(GoodsWithoutMovementOrderFieldUi.UI3),
                    widgetType = widgetType,
                    onSortClick = onSortByUi3,
                )
            },
            cellContent(width = 172.dp) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.goods_without_movement_table_last_supply),
                    order = currentSort.toSortOrder(GoodsWithoutMovementOrderFieldUi.LAST_SUPPLY_DATE),
                    widgetType = widgetType,
                    onSortClick = onSortByLastSupply,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.goods_without_movement_table_last_sales),
                    order = currentSort.toSortOrder(GoodsWithoutMovementOrderFieldUi.LAST_SALES_DATE),
                    widgetType = widgetType,
                    onSortClick = onSortByLastSale,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.goods_without_movement_table_stock),
                    order = currentSort.toSortOrder(GoodsWithoutMovementOrderFieldUi.STOCK),
                    widgetType = widgetType,
                    onSortClick = onSortByStock,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.goods_without_movement_table_without_supply),
                    order = currentSort.toSortOrder(GoodsWithoutMovementOrderFieldUi.DAYS_WITHOUT_SUPPLY),
                    widgetType = widgetType,
                    onSortClick = onSortByDaysWithoutSupply,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.goods_without_movement_table_without_sales),
                    order = currentSort.toSortOrder(GoodsWithoutMovementOrderFieldUi.DAYS_WITHOUT_MOVE),
                    widgetType = widgetType,
                    onSortClick = onSortByDaysWithoutSales,
                )
            },
        )
    )
}
