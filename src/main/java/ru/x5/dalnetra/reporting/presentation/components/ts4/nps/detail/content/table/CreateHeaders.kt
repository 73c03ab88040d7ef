/*
 * Builds the header row for the NPS detail table: a metric column and a value column, each with a
 * localized title, the sort direction taken from the current sort, and a click that reports its
 * own order field. The result is a list holding exactly one row, so callers can take its first
 * element.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.nps_tshd_detail_table_metric
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.nps_tshd_detail_table_value
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDSortUI

/**
 * A null sort is passed on to toSortOrder for each column, and the default callback ignores
 * clicks, so headers can be drawn without sorting wired up.
 */
fun createNpsHeaders(
    sort: NpsTSHDSortUI? = null,
    onSortClicked: (NpsTSHDOrderFieldUI) -> Unit = {},
    widgetType: WidgetType = WidgetType.NPS_TSHD
): List<List<CellContentInfo>> {
    // The header cells must stay in the same order as the cells from createDataRows, otherwise
    // titles and sort clicks would land over the wrong column.
    return listOf(
        listOf(
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.nps_tshd_detail_table_metric),
                    order = sort.toSortOrder(NpsTSHDOrderFieldUI.QUEST_NAME),
                    onSortClick = { onSortClicked(NpsTSHDOrderFieldUI.QUEST_NAME) },
                    widgetType = widgetType,
                )
            },
            cellContent { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.nps_tshd_detail_table_value),
                    order = sort.toSortOrder(NpsTSHDOrderFieldUI.METRIC_AMT),
                    onSortClick = { onSortClicked(NpsTSHDOrderFieldUI.METRIC_AMT) },
                    widgetType = widgetType,
                )
            },
        )
    )
}
