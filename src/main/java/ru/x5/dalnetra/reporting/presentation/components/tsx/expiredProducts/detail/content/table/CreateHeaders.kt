/*
 * Builds the header row for the expired-products detail table as data rather than drawing it
 * straight away. The caller passes the current sort and one click callback per column. Each of the
 * nine columns becomes a fixed-width cell whose content lambda renders a LazyTableHeaderCell when
 * the table draws it. That cell shows the column's localized title and that column's sort order,
 * which is derived from the shared current sort. Clicking the cell invokes the callback for that
 * column, so this builder keeps no state of its own and changing the sort stays with the caller.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.content.table

import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_detail_days_of_expired_product
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_detail_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_detail_losses_cost
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_detail_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_detail_plu
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_detail_shelf_life
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_detail_stock
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_detail_supply_date
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_detail_ui3
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsSortUi

/**
 * This function is not marked composable, so it can run outside composition. The string resources
 * are looked up only when each cell lambda is invoked, and those lambdas must run in a composable
 * context because stringResource is composable. The callback parameters are listed in a different
 * order from the columns. Losses comes before stock here, but the stock column is placed first, so
 * each callback is matched to its column by name and not by position. The same nullable
 * currentSort goes to every column together with that column's ExpiredProductsOrderFieldUi value,
 * and toSortOrder decides which order each header shows. widgetType defaults to
 * EXPIRED_PRODUCTS_TSX and is passed unchanged to every header cell.
 */
fun createHeaders(
    currentSort: ExpiredProductsSortUi?,
    onSortByPlu: () -> Unit,
    onSortByUi3: () -> Unit,
    onSortByName: () -> Unit,
    onSortByLosses: () -> Unit,
    onSortByStock: () -> Unit,
    onSortBySupplyDate: () -> Unit,
    onSortByShelfLife: () -> Unit,
    onSortByDaysOfExpiredProduct: () -> Unit,
    onSortByLossesCost: () -> Unit,
    widgetType: WidgetType = WidgetType.EXPIRED_PRODUCTS_TSX,
): List<List<CellContentInfo>> {
    // The outer list holds one inner list, so the table gets exactly one header row. A cell's
    // position in the inner list sets its column position from left to right: PLU, UI3, name,
    // stock, losses, supply date, shelf life, days of expired product, then losses cost. The
    // widths are fixed in dp and add up to 100 + 132 + 220 + 5 × 140 + 164 = 1316 dp. Any width
    // change here also changes that total. Both lambda arguments passed by cellContent are
    // ignored, so every header cell depends only on the values captured from this function's
    // parameters. To add a column, you need a new callback parameter, a new enum field passed to
    // toSortOrder, a string resource and a width, all placed at the chosen position in this list.
    return listOf(
        listOf(
            cellContent(
                width = 100.dp,
            ) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expired_products_detail_plu),
                    order = currentSort.toSortOrder(ExpiredProductsOrderFieldUi.PLU),
                    onSortClick = onSortByPlu,
                    widgetType = widgetType,
                )
            },
            cellContent(
                width = 132.dp,
            ) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expired_products_detail_ui3),
                    order = currentSort.toSortOrder(ExpiredProductsOrderFieldUi.UI3),
                    onSortClick = onSortByUi3,
                    widgetType = widgetType,
                )
            },
            cellContent(
                width = 220.dp,
            ) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expired_products_detail_name),
                    order = currentSort.toSortOrder(ExpiredProductsOrderFieldUi.NAME),
                    onSortClick = onSortByName,
                    widgetType = widgetType,
                )
            },
            cellContent(
                width = 140.dp,
            ) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expired_products_detail_stock),
                    order = currentSort.toSortOrder(ExpiredProductsOrderFieldUi.STOCK),
                    onSortClick = onSortByStock,
                    widgetType = widgetType,
                )
            },
            cellContent(
                width = 140.dp,
            ) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expired_products_detail_losses),
                    order = currentSort.toSortOrder(ExpiredProductsOrderFieldUi.LOSSES),
                    onSortClick = onSortByLosses,
                    widgetType = widgetType,
                )
            },
            cellContent(
                width = 140.dp,
            ) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expired_products_detail_supply_date),
                    order = currentSort.toSortOrder(ExpiredProductsOrderFieldUi.SUPPLY_DATE),
                    onSortClick = onSortBySupplyDate,
                    widgetType = widgetType,
                )
            },
            cellContent(
                width = 140.dp,
            ) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expired_products_detail_shelf_life),
                    order = currentSort.toSortOrder(ExpiredProductsOrderFieldUi.SHELF_LIFE),
                    onSortClick = onSortByShelfLife,
                    widgetType = widgetType,
                )
            },
            cellContent(
                width = 140.dp,
            ) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expired_products_detail_days_of_expired_product),
                    order = currentSort.toSortOrder(ExpiredProductsOrderFieldUi.DAYS_OF_EXPIRED_PRODUCT),
                    onSortClick = onSortByDaysOfExpiredProduct,
                    widgetType = widgetType,
                )
            },
            cellContent(
                width = 164.dp,
            ) { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.expired_products_detail_losses_cost),
                    order = currentSort.toSortOrder(ExpiredProductsOrderFieldUi.LOSSES_COST),
                    onSortClick = onSortByLossesCost,
                    widgetType = widgetType,
                )
            },
        )
    )
}
