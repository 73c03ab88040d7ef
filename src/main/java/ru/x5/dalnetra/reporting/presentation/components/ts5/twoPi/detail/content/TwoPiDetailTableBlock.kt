/*
 * Maps the table's load state to lazy-list content. Loading, error and empty each render a shared
 * stub, and only the Content state reaches the caller's slot, which must add its own list items.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.content

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component.TwoPiTableState

/**
 * Таблица 2ПИ ТС5:
 * - загрузка / ошибка / пусто;
 * - контент через переданный слот [content].
 */
fun LazyListScope.twoPiDetailTableBlock(
    tableState: TwoPiTableState,
    onRefresh: () -> Unit,
    content: (TwoPiTableState.Content) -> Unit,
) {
    // Empty and Error both use onRefresh as the retry action, while Loading shows a table
    // placeholder with no action.
    when (tableState) {
        is TwoPiTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRefresh)
        is TwoPiTableState.Loading -> lazyLoadingTable()
        is TwoPiTableState.Error -> lazyErrorStub(onRetryButtonClick = onRefresh)
        is TwoPiTableState.Content -> content(tableState)
    }
}
