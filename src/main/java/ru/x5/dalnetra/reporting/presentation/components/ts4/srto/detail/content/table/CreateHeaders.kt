/*
 * Builds the header for the SRTO detail table as a list that holds a single header row. That row
 * has three cells, one for each column that createDataRows fills per item. The header labels come
 * from generated string resources, and each cell receives the widgetType.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.content.table

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.srto_detail_table_percent_plan_complete
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.srto_detail_table_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.srto_detail_table_srto_rub
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * Each header lambda ignores the row and column indices it is given, so every header cell's
 * content depends only on its label and widgetType. The labels are read with stringResource, which
 * is a Compose resources call, so the text is resolved when the table invokes the lambda during
 * composition and not when this function runs. The labels appear in column order: SRTO in roubles,
 * plan in roubles, then percent of plan complete.
 */
internal fun createHeaders(
    widgetType: WidgetType = WidgetType.AVG_RTO_TSHD
): List<List<CellContentInfo>> =
    listOf(
        listOf(
            cellContent(
                content = { _, _ ->
                    LazyTableHeaderCell(
                        stringResource(Res.string.srto_detail_table_srto_rub),
                        widgetType = widgetType
                    )
                }
            ),
            cellContent(
                content = { _, _ ->
                    LazyTableHeaderCell(
                        stringResource(Res.string.srto_detail_table_plan_rub),
                        widgetType = widgetType
                    )
                }
            ),
            cellContent(
                content = { _, _ ->
                    LazyTableHeaderCell(
                        stringResource(Res.string.srto_detail_table_percent_plan_complete),
                        widgetType = widgetType
                    )
                }
            )
        )
    )
