/*
 * Turns the table's load state into lazy list items. Loading shows a loading table, and Error and
 * Empty show stubs whose retry button calls onRefresh. Content is handed to the caller's lambda,
 * which adds its own items.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component.EbitdarForecastTableState

/**
 * The content lambda is a plain function called during this same LazyListScope build, so it can
 * add items such as the table section. It is not a composable.
 */
internal fun LazyListScope.ebitdarForecastDetailTableBlock(
    state: EbitdarForecastTableState,
    onRefresh: () -> Unit,
    content: (EbitdarForecastTableState.Content) -> Unit,
) {
    when (state) {
        is EbitdarForecastTableState.Loading -> lazyLoadingTable()
        is EbitdarForecastTableState.Error -> lazyErrorStub(
            onRetryButtonClick = onRefresh,
        )
        is EbitdarForecastTableState.Empty -> lazyEmptyDataStub(
            onRetryButtonClick = onRefresh,
        )
        is EbitdarForecastTableState.Content -> content(state)
    }
}
