/*
 * Adds the price verification table section to a lazy list according to its state: a single stub
 * or progress item for the empty, error and loading states, while content is handed to the caller.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.LinearProgressIndicator
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationTableState

fun LazyListScope.priceVerificationDetailTableBlock(
    state: PriceVerificationTableState,
    onRetryButtonClick: () -> Unit,
    content: (PriceVerificationTableState.Content) -> Unit
) {
    // Empty and Error both pass the same retry callback to their stubs.
    when (state) {
        PriceVerificationTableState.Empty -> {
            item { EmptyDataStub(onRetryButtonClick = onRetryButtonClick) }
        }

        PriceVerificationTableState.Error -> {
            item { ErrorStub(onRetryButtonClick = onRetryButtonClick) }
        }

        PriceVerificationTableState.Loading -> item { LinearProgressIndicator() }

        is PriceVerificationTableState.Content -> content.invoke(state)
    }
}
