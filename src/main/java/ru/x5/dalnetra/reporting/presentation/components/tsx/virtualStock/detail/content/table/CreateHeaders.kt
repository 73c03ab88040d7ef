/*
 * Builds the header row for the virtual stock detail table as eight sortable column cells: PLU,
 * name, UI3, delivery date, last sales date, virtual sum, virtual quantity and stock. Each cell
 * shows a localized title and gets its sort indicator by passing its own field to
 * currentSort.toSortOrder. When a header is clicked, it only reports its field through onSort. The
 * function keeps no sort state, so the caller must track the chosen sort and call this again with
 * the new currentSort for the indicators to change.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_table_date_delivery
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_table_date_last_sales
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_table_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_table_plu
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_table_quantity_virtual
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_table_stock
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_table_sum_virtual
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_table_ui3
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockSortUi

/**
 * currentSort may be null, and it is passed unchanged to toSortOrder for every column, so what
 * each header shows with no active sort is decided entirely by toSortOrder. onSort receives the
 * field of the clicked column, for example VirtualStockOrderFieldUi.NAME from the second header.
 * Deciding whether a repeated click on the same field flips direction or resets it is left to the
 * caller. widgetType defaults to VIRTUAL_STOCK_TSX and is passed as-is to every
 * LazyTableHeaderCell, so one argument restyles all eight headers at once.
 */
internal fun createHeaders(
    currentSort: VirtualStockSortUi?,
    onSort: (VirtualStockOrderFieldUi) -> Unit,
    widgetType: WidgetType = WidgetType.VIRTUAL_STOCK_TSX,
): List<List<CellContentInfo>> {
    // The outer list holds a single row, and the inner list's order fixes the left-to-right order
    // of the headers, with PLU first and stock last. Adding a column means adding a cellContent
    // entry at the matching position, with its own field used in both toSortOrder and onSort. Each
    // cell lambda ignores both of its parameters. Because stringResource is composable, titles are
    // resolved when each cell is composed, not when this list is built.
    return listOf(
        listOf(
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.virtual_stock_detail_table_plu),
                    order = currentSort.toSortOrder(VirtualStockOrderFieldUi.PLU),
                    onSortClick = { onSort(VirtualStockOrderFieldUi.PLU) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.virtual_stock_detail_table_name),
                    order = currentSort.toSortOrder(VirtualStockOrderFieldUi.NAME),
                    onSortClick = { onSort(VirtualStockOrderFieldUi.NAME) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.virtual_stock_detail_table_ui3),
                    order = currentSort.toSortOrder(VirtualStockOrderFieldUi.UI3),
                    onSortClick = { onSort(VirtualStockOrderFieldUi.UI3) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.virtual_stock_detail_table_date_delivery),
                    order = currentSort.toSortOrder(VirtualStockOrderFieldUi.LAST_SUPPLY),
                    onSortClick = { onSort(VirtualStockOrderFieldUi.LAST_SUPPLY) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.virtual_stock_detail_table_date_last_sales),
                    order = currentSort.toSortOrder(VirtualStockOrderFieldUi.LAST_SALES),
                    onSortClick = { onSort(VirtualStockOrderFieldUi.LAST_SALES) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.virtual_stock_detail_table_sum_virtual),
                    order = currentSort.toSortOrder(VirtualStockOrderFieldUi.VIRTUAL_SUM),
                    onSortClick = { onSort(VirtualStockOrderFieldUi.VIRTUAL_SUM) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.virtual_stock_detail_table_quantity_virtual),
                    order = currentSort.toSortOrder(VirtualStockOrderFieldUi.VIRTUAL_QTY),
                    onSortClick = { onSort(VirtualStockOrderFieldUi.VIRTUAL_QTY) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.virtual_stock_detail_table_stock),
                    order = currentSort.toSortOrder(VirtualStockOrderFieldUi.STOCK),
                    onSortClick = { onSort(VirtualStockOrderFieldUi.STOCK) },
                    widgetType = widgetType,
                )
            },
        ),
    )
}
