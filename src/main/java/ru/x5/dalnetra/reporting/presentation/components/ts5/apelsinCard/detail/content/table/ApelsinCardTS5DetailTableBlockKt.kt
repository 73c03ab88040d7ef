/*
 * Adds the detail table area to a lazy list. A period selection button always comes first, then
 * one item set chosen by table state. Error and Empty each show a stub whose retry button calls
 * onRefresh. Loading shows a placeholder table. Content hands the loaded data to the caller's
 * content lambda, which emits its own items.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.lazySelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.ApelsinCardTS5TableState
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailUI

internal fun LazyListScope.apelsinCardTS5DetailTableBlock(
  state: ApelsinCardTS5TableState,
  periodText: String,
  onRefresh: () -> Unit,
  onPeriodFilterClick: () -> Unit,
  content: (data: ApelsinCardTS5DetailUI) -> Unit,
) {
  // Emitted before the state branch, so the period filter stays reachable while loading, when
  // empty and after an error.
  lazySelectionListButton(
    periodText = periodText,
    onFilterClick = onPeriodFilterClick,
  )

  when (state) {
    ApelsinCardTS5TableState.Error -> lazyErrorStub(
      onRetryButtonClick = onRefresh,
    )

    ApelsinCardTS5TableState.Empty -> lazyEmptyDataStub(
      onRetryButtonClick = onRefresh,
    )

    ApelsinCardTS5TableState.Loading -> lazyLoadingTable()
    is ApelsinCardTS5TableState.Content -> content(state.data)
  }
}
