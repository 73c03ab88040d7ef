/*
 * Chooses what a lazy list shows for the NPS table state. Error and empty states show a stub wired
 * to the retry callback. Loading shows a blank item. Content hands the state to the caller's
 * lambda, which adds its own items.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.NpcTSXTableState

internal fun LazyListScope.npcTSXTableBlock(
    state: NpcTSXTableState,
    onRetryButtonClick: () -> Unit,
    content: (NpcTSXTableState.Content) -> Unit,
) {
    when (state) {
        NpcTSXTableState.Error -> {
            item {
                ErrorStub(onRetryButtonClick = { onRetryButtonClick() })
            }
        }

        NpcTSXTableState.Loading -> {
            // Adds one item with no content, so loading shows a blank slot rather than a stub.
            item { }
        }

        is NpcTSXTableState.Content -> {
            content(state)
        }

        NpcTSXTableState.Empty -> {
            item {
                EmptyDataStub(onRetryButtonClick = onRetryButtonClick)
            }
        }
    }
}
