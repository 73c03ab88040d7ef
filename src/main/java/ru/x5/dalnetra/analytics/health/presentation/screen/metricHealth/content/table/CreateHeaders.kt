package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.metric_table_header_bench
import dorvelio.healthmetrics.presentation.generated.resources.metric_table_header_health
import dorvelio.healthmetrics.presentation.generated.resources.metric_table_header_title
import dorvelio.healthmetrics.presentation.generated.resources.metric_table_header_value

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model.MetricHealthOrderFieldUI
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model.MetricHealthSortUI

// A single header row; each column header sorts the table by its own field when clicked.
@Composable
internal fun getMetricHealthTableHeaders(
    currentSort: MetricHealthSortUI?,
    widgetType: CommonWidgetType,
    onSortBy: (MetricHealthOrderFieldUI) -> Unit,
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.metric_table_header_title),
                onClick = remember(onSortBy) { { onSortBy(MetricHealthOrderFieldUI.UI_NAME) } },
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.metric_table_header_health),
                onClick = remember(onSortBy) { { onSortBy(MetricHealthOrderFieldUI.HEALTH) } },
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.metric_table_header_value),
                onClick = remember(onSortBy) { { onSortBy(MetricHealthOrderFieldUI.VALUE) } },
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.metric_table_header_bench),
                onClick = remember(onSortBy) { { onSortBy(MetricHealthOrderFieldUI.SM_ANALOGUE) } },
                widgetType = widgetType,
            )
        },
    )
)
