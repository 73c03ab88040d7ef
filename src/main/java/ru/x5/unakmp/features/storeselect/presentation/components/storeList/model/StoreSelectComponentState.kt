package ru.x5.unakmp.features.storeselect.presentation.components.storeList.model

import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiState
import ru.x5.una.kmp.ui.utils.error.UiError

/**
 * The store list screen: the stores to pick from (the one with [selectStoreId] flagged), a load in
 * progress or the error of the last load.
 */
data class StoreSelectComponentState(
    val selectStoreId: Long,
    val isLoading: Boolean = false,
    val error: UiError? = null,
    val stores: List<UiStore> = emptyList(),
) : BaseUiState
