/*
 * Emits the meat detail table section into a LazyList according to MeatTableState. The loading,
 * empty and error states each add one stub item, while the content state hands its data to the
 * caller's lambda, which adds its own rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.table

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component.MeatTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatDetailUI

/**
 * onRetryButtonClick is shared by the empty and error stubs, so both states retry through the same
 * callback.
 */
fun LazyListScope.meatTSXDetailTableBlock(
    state: MeatTableState,
    onRetryButtonClick: () -> Unit,
    content: (MeatDetailUI, Boolean) -> Unit,
) {
    when (state) {
        MeatTableState.Loading -> item {
            LoadingTable()
        }
        
        MeatTableState.Empty -> item {
            EmptyDataStub(onRetryButtonClick = onRetryButtonClick)
        }
        
        is MeatTableState.Content -> {
            // No item is added here; content runs directly in the LazyListScope and always
            // receives false as its second argument.
            content(state.data, false)
        }
        
        MeatTableState.Error -> item {
            ErrorStub { onRetryButtonClick() }
        }
    }
}
