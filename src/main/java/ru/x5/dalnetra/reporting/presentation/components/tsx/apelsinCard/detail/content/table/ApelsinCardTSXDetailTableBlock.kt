package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.lazySelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component.ApelsinCardTSXTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailUI

/**
 * The month button comes first, so the filter stays reachable in every table state. Error and
 * Empty offer a retry; only Content hands its data to [onSuccess], which adds the table items.
 */
internal fun LazyListScope.apelsinCardTSXDetailTableBlock(
    tableDataState: ApelsinCardTSXTableState,
    selectedMonth: String,
    onRetryClick: () -> Unit,
    onButtonClick: () -> Unit,
    onSuccess: (data: ApelsinCardTSXDetailUI) -> Unit,
) {
    lazySelectionListButton(
        periodText = selectedMonth,
        onFilterClick = onButtonClick,
    )

    when (tableDataState) {
        ApelsinCardTSXTableState.Error -> lazyErrorStub(onRetryButtonClick = onRetryClick)
        ApelsinCardTSXTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRetryClick)
        ApelsinCardTSXTableState.Loading -> lazyLoadingTable()
        is ApelsinCardTSXTableState.Content -> onSuccess(tableDataState.data)
    }
}
