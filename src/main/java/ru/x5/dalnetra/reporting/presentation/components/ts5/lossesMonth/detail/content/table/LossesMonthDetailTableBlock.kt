/*
 * Emits the lazy list items for the losses table according to its current state. Error and empty
 * states show stubs that share the same retry callback, loading shows a placeholder table, and
 * content is handed back to the caller to render.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component.LossesMonthTableState

/**
 * Items are added to the receiver LazyListScope, so this must be called inside a lazy list
 * builder.
 */
internal fun LazyListScope.lossesMonthDetailTableBlock(
    state: LossesMonthTableState,
    onRetryButtonClick: () -> Unit,
    content: (LossesMonthTableState.Content) -> Unit,
) {
    when (state) {
        // Error, Empty and Loading are matched as single objects, while Content is matched by type
        // because it carries data.
        LossesMonthTableState.Error -> {
            lazyErrorStub(
                onRetryButtonClick = onRetryButtonClick,
            )
        }

        LossesMonthTableState.Empty -> {
            lazyEmptyDataStub(
                onRetryButtonClick = onRetryButtonClick,
            )
        }

        LossesMonthTableState.Loading -> {
            lazyLoadingTable()
        }

        is LossesMonthTableState.Content -> {
            // State is smart-cast here, so the caller receives the Content instance directly.
            content(state)
        }
    }
}
