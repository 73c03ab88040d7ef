/*
 * Builds the header of the losses detail category table as a list of rows that holds a single row
 * of five cells. Each cell is a deferred cellContent lambda, so the composable stringResource call
 * resolves its label only when the table draws the cell, not when createHeaders runs. Each
 * sortable cell gets its sort indicator from currentSort.toSortOrder with its own
 * LossesOrderFieldUi value and reports clicks through its callback. The cells keep no sort state
 * of their own; it lives with the caller and reaches the cells only through currentSort.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_inventories_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_losses_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_losses_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_product_category
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_detail_write_off_rub
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesSortUi

/**
 * The callbacks are declared in a different order from the columns, which run left to right as
 * losses, write-off fact, write-off, inventories. widgetType defaults to LOSSES_TSHD and is passed
 * unchanged to all five cells, so another widget type can reuse the same headers.
 */
fun createHeaders(
    currentSort: LossesSortUi?,
    onSortByWriteOffFact: () -> Unit,
    onSortByWriteOff: () -> Unit,
    onSortByInventories: () -> Unit,
    onSortByLosses: () -> Unit,
    widgetType: WidgetType = WidgetType.LOSSES_TSHD
): List<List<CellContentInfo>> {
    // The first column, product category, gets neither a sort order nor an onSortClick, so it
    // cannot be sorted. The third column's label comes from losses_tshd_detail_losses_fact, but
    // that column sorts by WRITE_OFF_FACT through onSortByWriteOffFact.
    return listOf(
        listOf(
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.losses_tshd_detail_product_category),
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.losses_tshd_detail_losses_rub),
                    currentSort.toSortOrder(LossesOrderFieldUi.LOSSES),
                    onSortClick = onSortByLosses,
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.losses_tshd_detail_losses_fact),
                    currentSort.toSortOrder(LossesOrderFieldUi.WRITE_OFF_FACT),
                    onSortClick = onSortByWriteOffFact,
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.losses_tshd_detail_write_off_rub),
                    currentSort.toSortOrder(LossesOrderFieldUi.WRITE_OFF),
                    onSortClick = onSortByWriteOff,
                    widgetType = widgetType
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.losses_tshd_detail_inventories_rub),
                    currentSort.toSortOrder(LossesOrderFieldUi.INVENTORIES),
                    onSortClick = onSortByInventories,
                    widgetType = widgetType
                )
            }
        ),
    )
}
