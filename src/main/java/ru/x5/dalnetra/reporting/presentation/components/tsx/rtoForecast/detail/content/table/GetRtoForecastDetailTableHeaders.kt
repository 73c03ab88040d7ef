/*
 * Defines the header of the RTO forecast detail table as one row of eight composable cells. Each
 * cell shows a localized title and a sort control. The sort state comes from the current
 * sortField, and a click reports the column's field through onSortClicked, so the caller owns the
 * sorting and passes the updated sortField back in. The function is not composable itself:
 * stringResource and remember run only when the table invokes each cell lambda during composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.table

import androidx.compose.runtime.remember

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.penetration_rto_current_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.penetration_rto_lfl_year
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ratio_rto_current_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_current_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_product_category
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_last_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_last_year
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_ratio_lfl_year
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ruble_sign
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXSortUI

/**
 * The lowercased selectedPeriod is appended to the titles of the period-dependent columns, and
 * widgetType is passed unchanged to every cell; it defaults to RTO_FORECAST_TSX.
 */
@Suppress("MagicNumber")
fun getRtoForecastDetailTableHeaders(
    selectedPeriod: String,
    sortField: RtoForecastTSXSortUI?,
    onSortClicked: (RtoForecastTSXOrderFieldUI) -> Unit,
    widgetType: WidgetType = WidgetType.RTO_FORECAST_TSX,
): List<List<CellContentInfo>> {
    // The outer list holds header rows and the inner list holds cells in column order, so this
    // returns a single header row whose cells appear left to right as written below.
    return listOf(
        listOf(
            cellContent { _, _ ->
                val title = stringResource(Res.string.rto_daily_detail_product_category)
                val onClick = remember(onSortClicked) { { onSortClicked(RtoForecastTSXOrderFieldUI.RTO_CURRENT_PERIOD) } }
                // No order argument is passed, so this cell uses whatever default order
                // LazyTableHeaderCell declares.
                LazyTableHeaderCell(
                    title = title,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                val title = stringResource(Res.string.rto_current_period)
                    .plus(selectedPeriod.lowercase())
                    .plus(",")
                    .plus(stringResource(Res.string.ruble_sign))
                // toSortOrder is called on the nullable sortField, so it must accept a null
                // receiver, meaning no active sort. It matches sortField against this column's
                // field to get the order the cell displays.
                val sortOrder = sortField.toSortOrder(forField = RtoForecastTSXOrderFieldUI.RTO_CURRENT_PERIOD)
                // Keying remember on onSortClicked keeps the same click lambda across
                // recompositions and builds a new one only when a different onSortClicked instance
                // arrives, so the cell does not get a fresh callback on every pass.
                val onClick = remember(onSortClicked) { { onSortClicked(RtoForecastTSXOrderFieldUI.RTO_CURRENT_PERIOD) } }
                LazyTableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                val title = stringResource(Res.string.ratio_rto_current_period)
                    .plus(selectedPeriod.lowercase())
                // The ratio title appends the period text with no comma or ruble sign, unlike the
                // RTO amount columns. For example, a selectedPeriod of "Week" adds "week" right
                // after the resource text.
                val sortOrder = sortField.toSortOrder(forField = RtoForecastTSXOrderFieldUI.RATIO_RTO_CURRENT_PERIOD)
                val onClick = remember(onSortClicked) { { onSortClicked(RtoForecastTSXOrderFieldUI.RATIO_RTO_CURRENT_PERIOD) } }
                LazyTableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                val title = stringResource(Res.string.rto_last_period)
                    .plus(",")
                    .plus(stringResource(Res.string.ruble_sign))
                // This title has no period suffix; it is the resource text followed by "," and the
                // ruble-sign resource.
                val sortOrder = sortField.toSortOrder(forField = RtoForecastTSXOrderFieldUI.RTO_LAST_PERIOD)
                val onClick = remember(onSortClicked) { { onSortClicked(RtoForecastTSXOrderFieldUI.RTO_LAST_PERIOD) } }
                LazyTableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                val title = stringResource(Res.string.rto_last_year)
                    .plus(",")
                    .plus(stringResource(Res.string.ruble_sign))
                // The same pattern as the previous column: the title is the resource text, a comma
                // and the ruble sign, with no period suffix.
                val sortOrder = sortField.toSortOrder(forField = RtoForecastTSXOrderFieldUI.RTO_LAST_YEAR)
                val onClick = remember(onSortClicked) { { onSortClicked(RtoForecastTSXOrderFieldUI.RTO_LAST_YEAR) } }
                LazyTableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                val title = stringResource(Res.string.rto_ratio_lfl_year)
                // The like-for-like ratio title is the bare resource string, with neither a period
                // suffix nor a currency sign.
                val sortOrder = sortField.toSortOrder(forField = RtoForecastTSXOrderFieldUI.RTO_RATIO_LFL_YEAR)
                val onClick = remember(onSortClicked) { { onSortClicked(RtoForecastTSXOrderFieldUI.RTO_RATIO_LFL_YEAR) } }
                LazyTableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                val title = stringResource(Res.string.penetration_rto_current_period)
                    .plus(selectedPeriod.lowercase())
                // Like the ratio column, this title appends the lowercased period and adds no
                // currency sign.
                val sortOrder = sortField.toSortOrder(forField = RtoForecastTSXOrderFieldUI.PENETRATION_RTO_CURRENT_PERIOD)
                val onClick = remember(onSortClicked) { { onSortClicked(RtoForecastTSXOrderFieldUI.PENETRATION_RTO_CURRENT_PERIOD) } }
                LazyTableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                val title = stringResource(Res.string.penetration_rto_lfl_year)
                // The last column's title is the bare resource string; its sort order and click
                // both use PENETRATION_RTO_LFL_YEAR.
                val sortOrder = sortField.toSortOrder(forField = RtoForecastTSXOrderFieldUI.PENETRATION_RTO_LFL_YEAR)
                val onClick = remember(onSortClicked) { { onSortClicked(RtoForecastTSXOrderFieldUI.PENETRATION_RTO_LFL_YEAR) } }
                LazyTableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = onClick,
                    widgetType = widgetType,
                )
            },
        ),
    )
}
