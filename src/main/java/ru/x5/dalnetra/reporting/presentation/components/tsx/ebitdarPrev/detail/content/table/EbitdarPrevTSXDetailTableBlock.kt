package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.lazySelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component.EbitdarPrevTableTSXState

/**
 * The month button titled [title] comes first, so the period stays selectable in every table
 * state. Error and Empty offer a retry; only Content hands its state to [content].
 */
internal fun LazyListScope.ebitdarPrevTSXDetailTableBlock(
    state: EbitdarPrevTableTSXState,
    title: String,
    onRetryClick: () -> Unit,
    onButtonClick: () -> Unit,
    content: (EbitdarPrevTableTSXState.Content) -> Unit,
) {
    lazySelectionListButton(
        periodText = title,
        onFilterClick = onButtonClick,
    )

    when (state) {
        EbitdarPrevTableTSXState.Error -> lazyErrorStub(onRetryButtonClick = onRetryClick)
        EbitdarPrevTableTSXState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRetryClick)
        EbitdarPrevTableTSXState.Loading -> lazyLoadingTable()
        is EbitdarPrevTableTSXState.Content -> content(state)
    }
}
