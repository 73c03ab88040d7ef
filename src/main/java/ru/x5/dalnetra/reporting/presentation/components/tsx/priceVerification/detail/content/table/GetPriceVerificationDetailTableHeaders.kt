/*
 * Builds the header row for the price verification detail table as a list holding one inner list,
 * so the table gets exactly one header row of six sortable columns. Each cell has a fixed width,
 * and together the widths add up to 850 dp (160 + 150 + 100 + 140 + 150 + 150). Each header shows
 * a localized label, the sort state for its own column, and a click action that reports that
 * column's order field to the caller. The cell content lambdas ignore both of their parameters, so
 * every header looks the same whatever row or column information the table passes in.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content.table

import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_detail_ui_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_detail_percent_completion
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_detail_plu_cnt_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_detail_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_detail_wrong
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_detail_share_wrong
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailSortUI

/**
 * This function is not composable itself; `stringResource` and `remember` run only when the table
 * invokes each cell's content lambda. `currentSort` is captured when the list is built, so the
 * header arrows follow a new sort only if this function is called again with the updated value.
 * For each cell, `toSortOrder` compares `currentSort` with that cell's own order field. Each click
 * lambda is remembered with `onSortBy` as its key, so it keeps the same instance across
 * recompositions until a different callback is passed. `widgetType` is forwarded unchanged to all
 * six header cells.
 */
fun getPriceVerificationDetailTableHeaders(
    currentSort: PriceVerificationDetailSortUI?,
    onSortBy: (PriceVerificationDetailOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.PRICE_VERIFICATION_TSX,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent(
            width = 160.dp,
            content = { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.price_verification_detail_ui_name),
                    currentSort.toSortOrder(PriceVerificationDetailOrderFieldUI.UI_NAME),
                    onSortClick = remember(onSortBy) { { onSortBy(PriceVerificationDetailOrderFieldUI.UI_NAME) } },
                    widgetType = widgetType
                )
            },
        ),
        cellContent(
            width = 150.dp,
            content = { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.price_verification_detail_percent_completion),
                    currentSort.toSortOrder(PriceVerificationDetailOrderFieldUI.PERCENT_COMPLETION),
                    onSortClick = remember(onSortBy) { { onSortBy(PriceVerificationDetailOrderFieldUI.PERCENT_COMPLETION) } },
                    widgetType = widgetType
                )
            },
        ),
        cellContent(
            width = 100.dp,
            content = { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.price_verification_detail_plu_cnt_fact),
                    currentSort.toSortOrder(PriceVerificationDetailOrderFieldUI.PLU_CNT_FACT),
                    onSortClick = remember(onSortBy) { { onSortBy(PriceVerificationDetailOrderFieldUI.PLU_CNT_FACT) } },
                    widgetType = widgetType
                )
            },
        ),
        cellContent(
            width = 140.dp,
            content = { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.price_verification_detail_total),
                    currentSort.toSortOrder(PriceVerificationDetailOrderFieldUI.TOTAL),
                    onSortClick = remember(onSortBy) { { onSortBy(PriceVerificationDetailOrderFieldUI.TOTAL) } },
                    widgetType = widgetType
                )
            },
        ),
        cellContent(
            width = 150.dp,
            content = { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.price_verification_detail_wrong),
                    currentSort.toSortOrder(PriceVerificationDetailOrderFieldUI.WRONG),
                    onSortClick = remember(onSortBy) { { onSortBy(PriceVerificationDetailOrderFieldUI.WRONG) } },
                    widgetType = widgetType
                )
            },
        ),
        cellContent(
            width = 150.dp,
            content = { _, _ ->
                LazyTableHeaderCell(
                    stringResource(Res.string.price_verification_detail_share_wrong),
                    currentSort.toSortOrder(PriceVerificationDetailOrderFieldUI.SHARE_WRONG),
                    onSortClick = remember(onSortBy) { { onSortBy(PriceVerificationDetailOrderFieldUI.SHARE_WRONG) } },
                    widgetType = widgetType
                )
            },
        ),
    )
)
