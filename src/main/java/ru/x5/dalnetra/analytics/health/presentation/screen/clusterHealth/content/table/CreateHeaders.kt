/*
 * Builds the single header row of the cluster health table, with two cells that line up with the
 * two cells of each data row. The first header sorts by store. The second is titled with the
 * current block's name, and a tap on that title calls onClick. Its sort control asks for a sort by
 * overall health when the block id is -1, and by that block otherwise. Each header gets the sort
 * order it shows from currentSort through toSortOrder for its own field.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.stores_table_header_stores

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.mapper.toSortOrder
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthOrderFieldUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthSortUI

/**
 * The returned list always holds exactly one row. Sort requests go to onSortClick as new
 * ClusterHealthSortUI values and are not applied here.
 */
@Composable
internal fun getClusterHealthTableHeaders(
    currentSort: ClusterHealthSortUI,
    currentBlock: ClusterHealthBlockUI,
    widgetType: CommonWidgetType,
    onSortClick: (ClusterHealthSortUI) -> Unit,
    onClick: () -> Unit
): List<List<CellContentInfo>> {
    return listOf(
        listOf(
            cellContent { _, _ ->
                TableHeaderCell(
                    title = stringResource(Res.string.stores_table_header_stores),
                    order = currentSort.toSortOrder(ClusterHealthOrderFieldUI.STORE),
                    widgetType = widgetType,
                    onSortClick = remember(onSortClick) {
                        {
                            // The store sort is created with only the STORE field and no block id
                            // argument.
                            onSortClick(ClusterHealthSortUI(ClusterHealthOrderFieldUI.STORE))
                        }
                    }
                )
            },
            cellContent { _, _ ->
                // Block id -1 stands for the overall health score
                TableHeaderCell(
                    title = currentBlock.name,
                    order = if (currentBlock.id.value == -1) {
                        // The overall score column reports the HEALTH sort state, so the indicator
                        // shows when the table is sorted by health.
                        currentSort.toSortOrder(ClusterHealthOrderFieldUI.HEALTH)
                    } else {
                        // A specific block reports the BLOCK sort state.
                        currentSort.toSortOrder(ClusterHealthOrderFieldUI.BLOCK)
                    },
                    widgetType = widgetType,
                    // A tap on the title opens the block choice; the sort switcher sorts.
                    isClicked = true,
                    onClick = onClick,
                    onSortClick = remember(currentBlock, onSortClick) {
                        {
                            // currentBlock is a remember key, so the lambda is rebuilt when the
                            // block changes. Without it, a remembered lambda would keep sending
                            // the id of the previously selected block.
                            if (currentBlock.id.value == -1) {
                                onSortClick(ClusterHealthSortUI(ClusterHealthOrderFieldUI.HEALTH))
                            } else {
                                // For block id 5 this sends ClusterHealthSortUI(BLOCK, id = 5),
                                // which tells the receiver which block to sort by.
                                onSortClick(
                                    ClusterHealthSortUI(
                                        ClusterHealthOrderFieldUI.BLOCK,
                                        id = currentBlock.id.value
                                    )
                                )
                            }
                        }
                    }
                )
            }
        )
    )
}
