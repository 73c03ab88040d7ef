/*
 * Builds the single header row for the detail table as five cells. Each cell is a lambda that
 * ignores both of its arguments and draws a LazyTableHeaderCell with a localized title and the
 * given widget type. The outer list holds exactly one row, which callers take with first(). The
 * titles are looked up with stringResource inside each lambda, so they resolve only when that
 * lambda runs, not when the list is built.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_tsx_article_pl
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_tsx_revenue_percent
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_tsx_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_tsx_target_revenue_percent
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_tsx_target_rub
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * The order of the cells fixes the column order: article, rubles, revenue percent, target rubles,
 * target revenue percent. The table section assigns column widths by index, so whatever sits at
 * index 0 gets the wider first column.
 */
fun createTableHeaders(
    widgetType: WidgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TSX,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent { _, _ -> LazyTableHeaderCell(title = stringResource(Res.string.ebitdar_detail_previous_month_tsx_article_pl), widgetType = widgetType) },
        cellContent { _, _ -> LazyTableHeaderCell(title = stringResource(Res.string.ebitdar_detail_previous_month_tsx_rub), widgetType = widgetType) },
        cellContent { _, _ -> LazyTableHeaderCell(title = stringResource(Res.string.ebitdar_detail_previous_month_tsx_revenue_percent), widgetType = widgetType) },
        cellContent { _, _ -> LazyTableHeaderCell(title = stringResource(Res.string.ebitdar_detail_previous_month_tsx_target_rub), widgetType = widgetType) },
        cellContent { _, _ -> LazyTableHeaderCell(title = stringResource(Res.string.ebitdar_detail_previous_month_tsx_target_revenue_percent), widgetType = widgetType) },
    )
)
