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
 * Builds the header for the expiring-products detail table: nine sortable columns, in a fixed
 * order. currentSort may be null, and each header passes it to toSortOrder together with its own
 * field to get that column's sort direction. onSort receives the field of the header that was
 * tapped. widgetType defaults to EXPIRES_PRODUCTS_TSX and is applied to every header cell. This
 * function is not composable itself, since stringResource and remember are only called inside the
 * cellContent lambdas.
 */
fun createHeaders(
    currentSort: ExpiresProductsSortUI?,
    onSort: (ExpiresProductsOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.EXPIRES_PRODUCTS_TSX
): List<List<CellContentInfo>> {
    // The outer list holds a single inner list, so the header is one row of nine cells. Each
    // onClick is wrapped in remember(onSort), so the click lambda keeps the same instance across
    // recompositions until onSort changes. The last column shows the losses_stock title but sorts
    // by LOSSES_COST, so a change to either one needs the other checked.
    return listOf(
        listOf(
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_plu),
                    sortDirection = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.PLU),
                    onClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.PLU) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_name),
                    sortDirection = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.NAME),
                    onClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.NAME) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_ui2),
                    sortDirection = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.UI2),
                    onClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.UI2) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_supply_date),
                    sortDirection = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.SUPPLY_DATE),
                    onClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.SUPPLY_DATE) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_shelf_life),
                    sortDirection = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.SHELF_LIFE),
                    onClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.SHELF_LIFE) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_days_to),
                    sortDirection = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.DAYS_TO),
                    onClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.DAYS_TO) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_stock),
                    sortDirection = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.STOCK),
                    onClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.STOCK) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_losses),
                    sortDirection = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.LOSSES),
                    onClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.LOSSES) } },
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expires_products_detail_table_losses_stock),
                    sortDirection = currentSort.toSortOrder(ExpiresProductsOrderFieldUI.LOSSES_COST),
                    onClick = remember(onSort) { { onSort(ExpiresProductsOrderFieldUI.LOSSES_COST) } },
                    widgetType = widgetType
                )
            },
        )
    )

}
