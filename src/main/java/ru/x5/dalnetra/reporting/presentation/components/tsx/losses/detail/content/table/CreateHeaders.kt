/*
 * Builds the header for the losses detail table as a list holding one row of five cells. The cells
 * match the body columns from createDataRows: category, RTO, write-off, inventories, losses. Each
 * of the four numeric headers shows a sort order derived from currentSort for its own field and
 * forwards clicks to its matching callback. The category header passes no order and an empty click
 * handler, so clicking it does nothing. Titles come from compose resources through stringResource,
 * which is composable, so they are resolved when a cell lambda runs inside composition rather than
 * when createHeaders is called.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_detail_inventories_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_detail_losses_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_detail_product_category
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_detail_rto_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_detail_write_off_rub
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesSortUi

/**
 * currentSort may be null and is handed unchanged to toSortOrder for each field. The lambdas
 * capture currentSort and the callbacks as they are at the call, so a changed sort shows only
 * after createHeaders is called again with the new value. The cell indices are ignored and no
 * LocatorItem is built here; instead widgetType, defaulting to LOSSES_TSX, is passed to each
 * LazyTableHeaderCell.
 */
fun createHeaders(
    currentSort: LossesSortUi?,
    onSortByRto: () -> Unit,
    onSortByWriteOff: () -> Unit,
    onSortByInventories: () -> Unit,
    onSortByLosses: () -> Unit,
    widgetType: WidgetType = WidgetType.LOSSES_TSX
): List<List<CellContentInfo>> =
    listOf(
        listOf(
            // Категория
            cellContent {_, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.losses_detail_product_category),
                    onSortClick = {},
                    widgetType = widgetType
                )
            },
            // RTO
            cellContent {_, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.losses_detail_rto_rub),
                    order = currentSort.toSortOrder(LossesOrderFieldUi.RTO),
                    onSortClick = onSortByRto,
                    widgetType = widgetType
                )
            },

            // Write off
            cellContent {_, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.losses_detail_write_off_rub),
                    order = currentSort.toSortOrder(LossesOrderFieldUi.WRITE_OFF),
                    onSortClick = onSortByWriteOff,
                    widgetType = widgetType
                )
            },

            // inventories
            cellContent {_, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.losses_detail_inventories_rub),
                    order = currentSort.toSortOrder(LossesOrderFieldUi.INVENTORIES),
                    onSortClick = onSortByInventories,
                    widgetType = widgetType
                )
            },

            //losses,
            cellContent {_, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.losses_detail_losses_rub),
                    order = currentSort.toSortOrder(LossesOrderFieldUi.LOSSES),
                    onSortClick = onSortByLosses,
                    widgetType = widgetType
                )
            },
        )
    )
