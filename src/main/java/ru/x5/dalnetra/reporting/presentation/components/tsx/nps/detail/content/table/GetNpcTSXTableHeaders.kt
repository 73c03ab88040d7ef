/*
 * Builds the header of the NPS TSX detail table as a list of rows, each row a list of cells. Here
 * that is a single row of three cells: poll type, average grade and weighted score, in that order.
 * Each cell is a cellContent lambda that ignores both of its arguments and draws a
 * LazyTableHeaderCell. The titles are read with stringResource when a cell composes, not when this
 * list is built.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content.table

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_tsx_avg_grade
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_tsx_poll_type
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_tsx_weighted_score
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * The widgetType, NPS_TSX by default, is passed unchanged to all three header cells.
 */
fun getNpcTSXTableHeaders(widgetType: WidgetType = WidgetType.NPS_TSX): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.npc_tsx_poll_type),
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.npc_tsx_avg_grade),
                widgetType = widgetType,
            )
        },
        cellContent { _, _ ->
            LazyTableHeaderCell(
                title = stringResource(Res.string.npc_tsx_weighted_score),
                widgetType = widgetType,
            )
        }
    )
)
