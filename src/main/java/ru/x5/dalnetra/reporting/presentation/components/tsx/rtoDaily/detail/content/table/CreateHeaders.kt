/*
 * Builds the table's header, made of exactly one row of three header cells: product category, RTO
 * for the period and RTO share. Titles come from compose resources through stringResource, so each
 * content lambda is evaluated during composition, not when this function runs. Both value headers
 * get their sort marker from currentSort.toSortOrder for their own RtoDailyOrderFieldUi field and
 * pass the matching click callback. That keeps their column order aligned with the cells from
 * createDataRows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.content.table

import androidx.compose.runtime.remember

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_product_category
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_rto_period_table
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_rto_share
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailySortUi

/**
 * currentSort may be null. It is handed straight to toSortOrder as a nullable receiver, so
 * whatever that extension does for null decides the markers. The callbacks are not invoked here
 * and are only given to the header cells.
 */
fun createHeaders(
    currentSort: RtoDailySortUi?,
    onSortByRto: () -> Unit,
    onSortByShare: () -> Unit,
    widgetType: WidgetType = WidgetType.RTO_DAILY_TSX,
): List<List<CellContentInfo>> {
    // The outer list holds a single row, so the table gets one header line. The category header
    // gets no order, and its click handler is a no-op lambda kept by remember so the same instance
    // survives recomposition. The lambdas ignore both cellContent indices, and header cells
    // receive only widgetType, unlike data cells, which also get positional locators.
    return listOf(
        listOf(
            cellContent(
                content = { _, _ ->
                    val text = stringResource(
                        Res.string.rto_daily_detail_product_category,
                    )
                    LazyTableHeaderCell(
                        title = text,
                        onSortClick = remember { {} },
                        widgetType = widgetType,
                    )
                },
            ),
            cellContent(
                content = { _, _ ->
                    LazyTableHeaderCell(
                        title = stringResource(
                            Res.string.rto_daily_detail_rto_period_table,
                        ),
                        order = currentSort.toSortOrder(RtoDailyOrderFieldUi.RTO),
                        onSortClick = onSortByRto,
                        widgetType = widgetType,
                    )
                },
            ),
            cellContent(
                content = { _, _ ->
                    LazyTableHeaderCell(
                        title = stringResource(
                            Res.string.rto_daily_detail_rto_share,
                        ),
                        order = currentSort.toSortOrder(RtoDailyOrderFieldUi.RTO_SHARE),
                        onSortClick = onSortByShare,
                        widgetType = widgetType,
                    )
                },
            ),
        ),
    )
}
