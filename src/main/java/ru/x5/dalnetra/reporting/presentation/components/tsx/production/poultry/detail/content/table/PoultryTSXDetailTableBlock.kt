/*
 * Turns a PoultryTableState into lazy list items. Error and Empty each add a stub wired to the
 * same retry callback, and Loading adds a loading table. Content hands its data to the caller's
 * content lambda, which emits the rows itself.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component.PoultryTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryDetailUI

internal fun LazyListScope.poultryTSXDetailTableBlock(
    state: PoultryTableState,
    onRetryButtonClick: () -> Unit,
    content: (data: PoultryDetailUI, isVisibleLoadingIndicator: Boolean) -> Unit
) {
    when (state) {
        PoultryTableState.Error -> {
            lazyErrorStub(onRetryButtonClick = onRetryButtonClick)
        }

        PoultryTableState.Empty -> {
            lazyEmptyDataStub(onRetryButtonClick = onRetryButtonClick)
        }

        PoultryTableState.Loading -> {
            lazyLoadingTable()
        }

        is PoultryTableState.Content -> {
            // The indicator flag is always false here, because the Loading state is drawn by its
            // own branch above and never reaches content.
            content.invoke(
                state.data,
                false,
            )
        }
    }
}
