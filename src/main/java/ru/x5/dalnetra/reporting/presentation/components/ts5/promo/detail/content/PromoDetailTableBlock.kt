/*
 * Adds to a lazy list the items that match the table state: a loading table, an error or empty
 * stub with a retry button, or whatever the caller draws for content.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.content

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component.PromoTableState

fun LazyListScope.promoDetailTableBlock(
    state: PromoTableState,
    onRefresh: () -> Unit,
    content: (PromoTableState.Content) -> Unit,
) {
    // Error and Empty both use onRefresh as their retry action, while Content hands the state to
    // the caller's lambda and adds nothing itself.
    when (state) {
        is PromoTableState.Loading -> lazyLoadingTable()
        is PromoTableState.Error -> lazyErrorStub(onRetryButtonClick = onRefresh)
        is PromoTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRefresh)
        is PromoTableState.Content -> {
            content(state)
        }
    }
}
