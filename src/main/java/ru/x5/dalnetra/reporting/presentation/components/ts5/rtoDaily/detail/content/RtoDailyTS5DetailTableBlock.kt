package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.content

import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component.RtoDailyTableState

/**
 * Loading, Error and Empty each add a single list item. Content adds nothing here and leaves the
 * rows to the caller's lambda on this same scope.
 */
internal fun LazyListScope.rtoDailyTS5DetailTableBlock(
    tableState: RtoDailyTableState,
    onRefresh: () -> Unit,
    content: (RtoDailyTableState.Content) -> Unit,
) {
    when (tableState) {
        is RtoDailyTableState.Loading -> {
            item {
                rtoDailyTS5DetailTableBlockLoading()
            }
        }

        is RtoDailyTableState.Error -> {
            item {
                // Error and Empty both retry through the same onRefresh.
                ErrorStub(
                    onRetryButtonClick = { onRefresh() },
                )
            }
        }

        is RtoDailyTableState.Empty -> {
            item {
                EmptyDataStub(
                    onRetryButtonClick = { onRefresh() },
                )
            }
        }

        is RtoDailyTableState.Content -> {
            content(tableState)
        }
    }
}
