/*
 * Builds the header row for the defect-rate detail table as one inner list of five cells, wrapped
 * in an outer list of rows. The cell order is date, defect rate, assembly cycle, build timeout and
 * assembly time, and the row cells must stay in step with that order. Only the date cell takes
 * part in sorting. It reads its arrow state from currentSort through toSortOrder and reports
 * clicks back through onSort, so the caller owns the sort state and must call again to refresh the
 * arrow.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_table_assembly_cycle_min
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_table_assembly_time_min
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_table_build_timeout_min
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_table_data
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_table_defect_rate
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateSortUi

/**
 * widgetType defaults to DEFECT_RATE_TS5 and is passed unchanged to every header cell. currentSort
 * may be null when no sort is active.
 */
fun createHeaders(
    currentSort: DefectRateSortUi?,
    onSort: (DefectRateOrderFieldUi) -> Unit,
    widgetType: WidgetType = WidgetType.DEFECT_RATE_TS5
): List<List<CellContentInfo>> {
    // The outer list holds exactly one header row. createHeaders is not composable, so each
    // stringResource call runs only when its cellContent lambda is composed, not when this
    // function is called.
    return listOf(
            listOf(
                    cellContent {
                        // For example, with currentSort null or sorting another field, toSortOrder
                        // gives UISortOrder.DEFAULT. A click always asks for DATE and leaves the
                        // choice of direction to the onSort handler.
                        LazyTableHeaderCell(
                            title = stringResource(Res.string.defect_rate_detail_table_data),
                                order = currentSort.toSortOrder(DefectRateOrderFieldUi.DATE),
                                widgetType = widgetType,
                                onSortClick = { onSort(DefectRateOrderFieldUi.DATE) }
                        )
                    },
                    cellContent {
                        // This cell and the three after it pass only a title and widgetType, so
                        // none of them shows a sort order or takes a sort click.
                        LazyTableHeaderCell(
                                stringResource(Res.string.defect_rate_detail_table_defect_rate),
                                widgetType = widgetType
                        )
                    },
                    cellContent {
                        LazyTableHeaderCell(
                                stringResource(Res.string.defect_rate_detail_table_assembly_cycle_min),
                                widgetType = widgetType
                        )
                    },
                    cellContent {
                        LazyTableHeaderCell(
                                stringResource(Res.string.defect_rate_detail_table_build_timeout_min),
                                widgetType = widgetType
                        )
                    },
                    cellContent {
                        LazyTableHeaderCell(
                                stringResource(Res.string.defect_rate_detail_table_assembly_time_min),
                                widgetType = widgetType
                        )
                    }
            )
    )
}
