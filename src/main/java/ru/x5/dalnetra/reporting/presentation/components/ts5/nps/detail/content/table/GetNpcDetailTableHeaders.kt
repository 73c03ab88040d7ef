/*
 * Builds the header definition for the NPS detail table as one row of three sortable header cells,
 * for period, store and cluster. Each cell reads its own order field from columnsState and reports
 * its own NpcColumnsName to onSortClicked. The result is a nested list, with rows on the outside
 * and cells inside. Each cell holds a content lambda that the table runs later during composition,
 * and that lambda ignores both of its parameters.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content.table

import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_cluster
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_store
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.sorting.NpcColumnsName
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.sorting.UiNpcColumnsSortOrder

/**
 * This function is not composable itself. The stringResource and remember calls run inside the
 * cell lambdas, once the table composes them. Keying remember on onSortClicked keeps each click
 * lambda the same across recompositions. It is rebuilt only when a different callback is passed.
 * Sorting state stays outside this function: a click only names its column, and the new order
 * comes back through columnsState. widgetType defaults to NPS_TS5.
 */
internal fun getNpcDetailTableHeaders(
    onSortClicked: (NpcColumnsName) -> Unit,
    columnsState: UiNpcColumnsSortOrder,
    widgetType: WidgetType = WidgetType.NPS_TS5
): List<List<CellContentInfo>> = listOf(
    listOf(
        cellContent(
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.npc_period),
                    order = columnsState.periodOrder,
                    onSortClick = remember(onSortClicked) {
                        { onSortClicked(NpcColumnsName.PERIOD) }
                    },
                    widgetType = widgetType
                )
            }
        ),
        cellContent(
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.npc_store),
                    order = columnsState.storeOrder,
                    onSortClick = remember(onSortClicked) {
                        { onSortClicked(NpcColumnsName.STORE) }
                    },
                    widgetType = widgetType
                )
            }
        ),
        cellContent(
            content = { _, _ ->
                LazyTableHeaderCell(
                    title = stringResource(Res.string.npc_cluster),
                    order = columnsState.clusterOrder,
                    onSortClick = remember(onSortClicked) {
                        { onSortClicked(NpcColumnsName.CLUSTER) }
                    },
                    widgetType = widgetType
                )
            }
        )
    )
)
