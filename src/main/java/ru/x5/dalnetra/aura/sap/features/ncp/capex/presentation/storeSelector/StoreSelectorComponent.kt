/*
 * Defines the contract of a store selection screen in MVI form: the view sends Intent values,
 * renders one of four State values and receives no side effects. The selected SAP id can also be
 * read directly through selectedSapId, apart from State.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.model.UiStoreWithOrder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface StoreSelectorComponent : MviComponent<StoreSelectorComponent.Intent, StoreSelectorComponent.State, NoEffect> {

    val selectedSapId: String?

    sealed interface Intent : UiIntent {

        // A plain class rather than a data class, so two intents with the same query text are not
        // equal to each other.
        class SearchQueryChange(val searchQuery: String) : Intent

        // The name may be null, matching the nullable name on UiStoreWithOrder.
        class StoreSelect(val sapId: String, val name: String?) : Intent

        data object Dismissed : Intent

        data object RetryClick : Intent

    }

    sealed interface State : UiState {

        data object Loading : State

        data object Error : State

        data object Empty : State

        /**
         * Content defaults to an empty query, no stores and no selection.
         */
        data class Content(
            val searchQuery: String = "",
            val stores: List<UiStoreWithOrder> = emptyList(),
            val selectedSapId: String? = null,
        ) : State

    }

}
