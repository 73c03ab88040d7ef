/*
 * Defines the header of the EBITDAR forecast detail table as a list of header rows, here a single
 * row of five cells. Each cell renders a LazyTableHeaderCell with a localized title and the given
 * widget type, and the cell order sets the column order. Each title's stringResource call sits
 * inside the cell's lambda, so the string is looked up only when that cell is composed, not when
 * the list is built.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_article_pl
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_fprecast_revenue_percent
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_fprecast_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_fprecast_target_revenue_percent
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_fprecast_target_rub
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * Returns rows of header cells. The table section reads only the first row and takes the column
 * count from its size. Adding a cell here therefore adds a column, which gets the default width,
 * and the data rows must then supply a matching cell. The widgetType default matches the section's
 * default. The section calls this with no arguments, so the headers always use that default.
 */
internal fun createTableHeaders(
    widgetType: WidgetType = WidgetType.EBITDAR_FORECAST_TS5
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.ebitdar_detail_article_pl),
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.ebitdar_detail_fprecast_rub),
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.ebitdar_detail_fprecast_revenue_percent),
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.ebitdar_detail_fprecast_target_rub),
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.ebitdar_detail_fprecast_target_revenue_percent),
                widgetType = widgetType,
            )
        },
    )
)
