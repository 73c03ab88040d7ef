/*
 * Builds the header definition for a detail data table as a list of rows of cell descriptors, here
 * one row of five header cells. Each cell is a cellContent lambda that renders a
 * LazyTableHeaderCell with a localized title and the given widget type. The function itself is not
 * marked composable, so the stringResource lookups run only later, when each lambda is invoked
 * during composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_article_pl
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_revenue_percent
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_target_revenue_percent
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_target_rub
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * The widget type is passed unchanged to all five cells, so a caller can reuse these headers under
 * another widget type by passing it here.
 */
fun createTableHeaders(widgetType: WidgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TS5): List<List<CellContentInfo>> {
    // The outer list holds header rows and the inner list holds columns from left to right:
    // article, rub, revenue percent, target rub, target revenue percent.
    return listOf(
        listOf(
            cellContent {
                LazyTableHeaderCell(
                    title = stringResource(Res.string.ebitdar_detail_previous_month_article_pl),
                    widgetType = widgetType,
                )
            },
            cellContent {
                LazyTableHeaderCell(
                    title = stringResource(Res.string.ebitdar_detail_previous_month_rub),
                    widgetType = widgetType,
                )
            },
            cellContent {
                LazyTableHeaderCell(
                    title = stringResource(Res.string.ebitdar_detail_previous_month_revenue_percent),
                    widgetType = widgetType,
                )
            },
            cellContent {
                // The two target columns repeat the rub and revenue percent pair, each with its
                // own title.
                LazyTableHeaderCell(
                    title = stringResource(Res.string.ebitdar_detail_previous_month_target_rub),
                    widgetType = widgetType,
                )
            },
            cellContent {
                LazyTableHeaderCell(
                    title = stringResource(Res.string.ebitdar_detail_previous_month_target_revenue_percent),
                    widgetType = widgetType,
                )
            },
        )
    )
}
