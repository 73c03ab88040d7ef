/*
 * Chooses what a full-width, top-aligned column shows from the table state: an error stub, an
 * empty-data stub, a loading table, or the caller's own table content. Both the error and empty
 * stubs call the same retry callback. The table itself is drawn only by the content lambda, which
 * gets the loaded data, the paging flag and a modifier to size it.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.content.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component.RtoDailyClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterDetailTableModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterSortModel

@Composable
internal fun RtoDailyClusterDetailTableBlock(
    state: RtoDailyClusterTableState,
    sort: RtoDailyClusterSortModel?,
    onRetryButtonClick: () -> Unit,
    onSortStoreName: () -> Unit,
    onStoreClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (
        tableState: RtoDailyClusterDetailTableModel,
        isPaging: Boolean,
        modifier: Modifier
    ) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The when is exhaustive over the four listed states, so adding a new state makes this
        // fail to compile until it is handled here.
        when (state) {
            RtoDailyClusterTableState.Error -> {
                ErrorStub(onRetryButtonClick = onRetryButtonClick)
            }

            // An empty result offers the same retry action as an error.
            RtoDailyClusterTableState.Empty -> {
                EmptyDataStub(onRetryButtonClick = onRetryButtonClick)
            }

            RtoDailyClusterTableState.Loading -> {
                LoadingTable()
            }

            is RtoDailyClusterTableState.Content -> {
                // Modifier.weight(1f) comes from the column scope and is built fresh, not from the
                // caller's modifier, so the content fills the column's leftover height.
                content(
                    state.data,
                    state.isPaging,
                    Modifier.weight(1f)
                )
            }
        }
    }
}
