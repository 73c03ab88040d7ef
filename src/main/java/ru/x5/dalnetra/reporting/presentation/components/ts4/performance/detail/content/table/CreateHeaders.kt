/*
 * Builds the header definition for the performance detail table as a list holding one row of six
 * header cells, each drawn by LazyTableHeaderCell with the same widgetType. The first three cells
 * are plain titles. The fact, plan and plan-complete cells can be sorted: each asks
 * currentSort.toSortOrder for its own PerformanceOrderFieldUi to show the current order, and on
 * click calls onSort with that field. Each title is looked up with stringResource inside its
 * composable content lambda, so text is resolved when the cell is composed, not when this list is
 * built.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content.table

import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_table_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_table_people_hours
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_table_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_table_pet
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_table_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_table_plan_complete
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_table_week
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformancePeriod
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.mapper.toSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceSortUi

/**
 * The outer list is the set of header rows and each inner list is one row in column order, so the
 * cell order here must match the order of the body cells. The first five cells are fixed at
 * 120.dp. The last cell passes no width, so it takes whatever default cellContent applies. Inside
 * each sortable cell, remember(onSort) keeps the same click lambda across recompositions and only
 * builds a new one when a different onSort is passed in. A null currentSort is passed to
 * toSortOrder as is, so what the cells show when no sort is chosen depends on that mapper.
 */
fun createHeaders(
    currentSort: PerformanceSortUi?,
    currentPeriod : PerformancePeriod,
    onSort: (PerformanceOrderFieldUi) -> Unit,
    widgetType: WidgetType
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent(
            width = 120.dp,
            content = { _, _ ->
                val title =
                    when (currentPeriod) {
                        // The when is used as a value and has no else branch, so a new
                        // PerformancePeriod value will not compile until it gets a title here. For
                        // WEEKS, the first column uses the period title resource.
                        PerformancePeriod.WEEKS -> stringResource(
                            Res.string.performance_detail_table_period
                        )
                        // For DAYS, the first column uses the week title resource instead.
                        PerformancePeriod.DAYS -> stringResource(
                            Res.string.performance_detail_table_week
                        )
                    }
                LazyTableHeaderCell(
                    title = title,
                    widgetType = widgetType
                )
            },
        ),
        cellContent(
            width = 120.dp,
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.performance_detail_table_pet),
                    widgetType = widgetType
                )
            },
        ),
        cellContent(
            width = 120.dp,
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.performance_detail_table_people_hours),
                    widgetType = widgetType
                )
            },
        ),
        cellContent(
            width = 120.dp,
            content = { _, _ ->
                val title = stringResource(Res.string.performance_detail_table_fact)
                val sortOrder = currentSort.toSortOrder(PerformanceOrderFieldUi.HH_FACT)

                LazyTableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = remember(onSort) { { onSort(PerformanceOrderFieldUi.HH_FACT) } },
                    widgetType = widgetType
                )
            }
        ),
        cellContent(
            width = 120.dp,
            content = { _, _ ->
                val title = stringResource(Res.string.performance_detail_table_plan)
                val sortOrder = currentSort.toSortOrder(PerformanceOrderFieldUi.HH_PLAN)

                LazyTableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = remember(onSort) { { onSort(PerformanceOrderFieldUi.HH_PLAN) } },
                    widgetType = widgetType
                )
            },
        ),
        cellContent(
            content = { _, _ ->
                val title = stringResource(Res.string.performance_detail_table_plan_complete)
                val sortOrder = currentSort.toSortOrder(PerformanceOrderFieldUi.HH_PRC)

                LazyTableHeaderCell(
                    title = title,
                    order = sortOrder,
                    onSortClick = remember(onSort) { { onSort(PerformanceOrderFieldUi.HH_PRC) } },
                    widgetType = widgetType
                )
            }
        )
    )
)
