/*
 * Builds the sortable header for the RTO daily table as a single row of four header cells: hours,
 * RTO, traffic and average check. Each cell takes its title from a compose string resource and its
 * sort indicator from currentSort for its own field. A click reports that field through onSort,
 * and the caller decides what happens next.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.content.table

import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_detail_avg_check
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_detail_hours
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_detail_rto_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_detail_traffic_people
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5OrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5SortUi

/**
 * currentSort may be null, because toSortOrder is called on the nullable value once per column
 * with that column's field. widgetType is passed unchanged to every header cell.
 */
internal fun createHeaders(
    currentSort: RtoDailyTS5SortUi?,
    onSort: (RtoDailyTS5OrderFieldUi) -> Unit,
    widgetType: WidgetType = WidgetType.RTO_DAILY_TS5,
): List<List<CellContentInfo>> {

    // The builders ignore their indices. They call the composable stringResource and remember, so
    // they can only run while the table composes the cell. Keying remember on onSort keeps each
    // click lambda the same across recompositions and makes a new one only when a different onSort
    // arrives.
    val headerRow =
        listOf(
            cellContent {_, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_daily_ts5_detail_hours),
                    order = currentSort.toSortOrder(RtoDailyTS5OrderFieldUi.HOURS),
                    onSortClick = remember(onSort) { {  onSort(RtoDailyTS5OrderFieldUi.HOURS) } },
                    widgetType = widgetType
                )
            },
            cellContent {_, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_daily_ts5_detail_rto_rub),
                    order = currentSort.toSortOrder(RtoDailyTS5OrderFieldUi.RTO),
                    onSortClick = remember(onSort) { {  onSort(RtoDailyTS5OrderFieldUi.RTO) } },
                    widgetType = widgetType
                )
            },
            cellContent {_, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_daily_ts5_detail_traffic_people),
                    order = currentSort.toSortOrder(RtoDailyTS5OrderFieldUi.TRAFFIC),
                    onSortClick = remember(onSort) { {  onSort(RtoDailyTS5OrderFieldUi.TRAFFIC) } },
                    widgetType = widgetType
                )
            },
            cellContent {_, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.rto_daily_ts5_detail_avg_check),
                    order = currentSort.toSortOrder(RtoDailyTS5OrderFieldUi.AVG_CHECK),
                    onSortClick = remember(onSort) { {  onSort(RtoDailyTS5OrderFieldUi.AVG_CHECK) } },
                    widgetType = widgetType
                )
            }
        )
    // The row is wrapped in an outer list because the table takes headers as a list of rows, the
    // same shape createDataRows returns; here there is exactly one header row.
    return listOf(headerRow)
}
