/*
 * Immutable screen state that the state manager rebuilds by copying; until the product stream
 * first emits, its paging event reports a refresh that is still loading.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit.model

import ru.x5.mrm.pagination.base.PagingEvent
import ru.x5.mrm.pagination.base.PagingLoadState
import ru.x5.mrm.pagination.ui.model.PagingUiState

data class InventoryLocalEditUIState(
    val isFilterActive: Boolean = false,
    val highlightProductId: String? = null,
    val pagingState: PagingUiState<UiProduct> = PagingUiState(
        event = PagingEvent.Refresh(PagingLoadState.Loading)
    )
)
