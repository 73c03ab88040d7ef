/*
 * Adds lazy-list content for one table state. Error and Empty both show a stub with a retry
 * action. Loading shows a placeholder table. Content is passed to the caller's content lambda,
 * which draws the real table.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component.NpcDetailTableState

fun LazyListScope.npcDetailTableBlock(
    state: NpcDetailTableState,
    onRetryButtonClick: () -> Unit,
    content: (NpcDetailTableState.Content) -> Unit,
) {
    // Each state kind needs its own branch. Empty uses the same retry callback as Error, so
    // retrying from an empty result reloads in the same way.
    when (state) {
        NpcDetailTableState.Error -> lazyErrorStub(onRetryButtonClick = onRetryButtonClick)
        NpcDetailTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRetryButtonClick)
        NpcDetailTableState.Loading -> lazyLoadingTable()
        is NpcDetailTableState.Content -> content(state)
    }
}
