/*
 * Builds the period header for the losses-month detail table as a list of rows holding one row of
 * three cells: product group name, week and yesterday. Each cell draws a LazyTableHeaderCell with
 * a localized title and the given widget type. The week and yesterday cells pass their merge
 * counts to cellContent.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_month_tc5_detail_week
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_month_tc5_detail_yesterday
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.product_group_name
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * Extra cells the week header merges, given to cellContent; changing it shifts where the yesterday
 * header starts.
 */
private const val WEEK_MERGE_CELLS = 2
/**
 * Extra cells the yesterday header merges. A cell covers mergeCells + 1 columns, so the row spans
 * 1 + 3 + 4 = 8 columns.
 */
private const val YESTERDAY_MERGE_CELLS = 3

/**
 * The same widgetType goes to all three cells. Every lambda ignores both arguments cellContent
 * gives it. Titles are looked up by stringResource inside the lambdas, so they are read when a
 * cell is drawn, not when this list is built.
 */
internal fun getLossesMonthDetailTablePeriodHeaders(
    widgetType : WidgetType = WidgetType.LOSSES_MONTH_TS5
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent { _, _ ->
            LazyTableHeaderCell(
                stringResource(Res.string.product_group_name),
                widgetType = widgetType
            )
        },
        cellContent(WEEK_MERGE_CELLS) { _, _ ->
            LazyTableHeaderCell(
                stringResource(Res.string.losses_month_tc5_detail_week),
                widgetType = widgetType
            )
        },
        cellContent(YESTERDAY_MERGE_CELLS) { _, _ ->
            LazyTableHeaderCell(
                stringResource(Res.string.losses_month_tc5_detail_yesterday),
                widgetType = widgetType
            )
        }
    )
)
