/*
 * Chooses what the detail table area shows from its state. Error and empty states show stubs wired
 * to the same retry callback, loading shows a table placeholder, and content passes its data to
 * the caller's lambda, which decides what rows to emit.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component.ApelsinReferralTableState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailUI

internal fun LazyListScope.apelsinReferralDetailTableBlock(
    state: ApelsinReferralTableState,
    onRetryButtonClick: () -> Unit,
    content: (ApelsinReferralDetailUI) -> Unit,
) {
    // Only the Content branch carries data, read through a smart cast after the is check.
    when (state) {
        ApelsinReferralTableState.Error -> lazyErrorStub(onRetryButtonClick = onRetryButtonClick)
        // The empty stub also gets the retry callback, so the user can reload from either stub.
        ApelsinReferralTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRetryButtonClick)
        ApelsinReferralTableState.Loading -> lazyLoadingTable()
        is ApelsinReferralTableState.Content -> content(state.data)
    }
}
