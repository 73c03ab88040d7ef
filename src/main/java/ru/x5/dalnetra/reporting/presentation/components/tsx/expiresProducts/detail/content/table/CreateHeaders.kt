/*
 * Builds the header row for the expiring-products detail table. Each of the nine columns becomes a
 * cell lambda that, once composed, draws a LazyTableHeaderCell with a localized title, a sort
 * indicator and a click handler. The sort indicator comes from asking the current sort, through
 * toSortOrder, about that column's ExpiresProductsOrderFieldUI. A click hands that same field back
 * to the caller through onSort, so the caller decides the new sort and passes it in on the next
 * build.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content.table

import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_detail_table_days_to
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_detail_table_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_detail_table_losses_stock
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_detail_table_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_detail_table_plu
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_detail_table_shelf_life
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_detail_table_stock
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_detail_table_supply_date
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_detail_table_ui2
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsSortUI

/**
 * Runs as a plain function, but stringResource and remember sit inside the cellContent lambdas, so
 * they run only when the table composes each cell, not when the list is built. currentSort may be
 * null, and it is handed as-is to toSortOrder for every column. widgetType defaults to
 * EXPIRES_PRODUCTS_TSX and goes unchanged to all nine cells.
 */
fun createHeaders(
    currentSort: ExpiresProductsSortUI?,
    onSort: (ExpiresProductsOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.EXPIRES_PRODUCTS_TSX
): List<List<CellContentInfo>> {
    // The outer list holds exactly one inner list, so the table gets a single header row whose
    // cell order sets the column order: PLU, name, UI2, supply date, shelf life, days to, stock,
    // losses, then the losses-stock title bound to LOSSES_COST. Any column added, removed or moved
    // here must match the body rows' cell order, or the headers no longer line up with the data.
    // Each click handler is wrapped in remember keyed on onSort. The cell therefore keeps the same
    // lambda across recompositions and gets a new one only when a different onSort arrives.
    // Without that key, it would go on calling a stale callback.
    return listOf(
        listOf(
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_plu),
                    order = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.PLU),
                    onSortClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.PLU) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_name),
                    order = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.NAME),
                    onSortClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.NAME) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_ui2),
                    order = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.UI2),
                    onSortClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.UI2) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_supply_date),
                    order = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.SUPPLY_DATE),
                    onSortClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.SUPPLY_DATE) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_shelf_life),
                    order = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.SHELF_LIFE),
                    onSortClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.SHELF_LIFE) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_days_to),
                    order = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.DAYS_TO),
                    onSortClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.DAYS_TO) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_stock),
                    order = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.STOCK),
                    onSortClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.STOCK) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_losses),
                    order = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.LOSSES),
                    onSortClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.LOSSES) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_losses_stock),
                    order = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.LOSSES_COST),
                    onSortClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.LOSSES_COST) } },
                    widgetType = widgetType
                )
            },
        )
    )

}
