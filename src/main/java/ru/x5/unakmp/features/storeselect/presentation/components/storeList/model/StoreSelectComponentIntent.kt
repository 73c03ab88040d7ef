/*
 * The three intents the store list component takes: back, retry and a store pick carrying the
 * chosen UiStore.
 */
package ru.x5.unakmp.features.storeselect.presentation.components.storeList.model

import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiIntent

sealed interface StoreSelectComponentIntent : BaseUiIntent {
    data object BackClick : StoreSelectComponentIntent

    data object Retry : StoreSelectComponentIntent

    data class SelectStore(val store: UiStore) : StoreSelectComponentIntent
}
