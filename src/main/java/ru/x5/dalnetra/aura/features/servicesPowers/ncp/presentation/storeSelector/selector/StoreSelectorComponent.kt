/*
 * Defines the store selector's MVI contract: intents carry user actions, the screen shows exactly
 * one of four states, and NoEffect means no one-off effects are emitted.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model.UiStoreWithOrder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface StoreSelectorComponent : MviComponent<StoreSelectorComponent.Intent, StoreSelectorComponent.State, NoEffect> {

    sealed interface Intent : UiIntent {

        data object LeaveClick : Intent

        data object RetryClick : Intent

        /**
         * A plain class rather than a data class, so equality is by identity and two identical
         * queries are never equal.
         */
        class SearchQueryChange(val searchQuery: String) : Intent

        class StoreSelect(val sapId: String, val name: String?) : Intent

        data object Dismissed : Intent
    }

    sealed interface State : UiState {

        data object Loading : State

        /**
         * The defaults give an empty query, an empty store list and a null selectedSapId.
         */
        data class Content(
            val searchQuery: String = "",
            val stores: List<UiStoreWithOrder> = emptyList(),
            val selectedSapId: String? = null
        ) : State

        data object Empty : State

        data object Error : State
    }
}
