/*
 * Declares the MVI contract for a screen that searches support request observers and lets the user
 * pick several of them. Intents carry query edits, checkbox toggles and apply or back actions.
 * State holds the query, the loadable search result and the current selection. Routes leave the
 * screen with or without the selection.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver

interface SupportObserversSearchComponent :
    BaseScreenComponent<SupportObserversSearchComponent.Intent, SupportObserversSearchComponent.State, SupportObserversSearchComponent.Effect, SupportObserversSearchComponent.Route> {

    /**
     * Data starts in Init, a case separate from Loading, and the selection starts empty.
     */
    data class State(
        val searchQuery: String? = null,
        val data: LoadableState<List<UiSupportRequestObserver>> = LoadableState.Init,
        val selectedObservers: List<UiSupportRequestObserver> = emptyList(),
    ) : UiState

    interface Effect : UiEffect

    interface Route : UiRoute {
        /**
         * Hands the chosen observers to the caller, while Back carries no list.
         */
        class Result(val selectedObservers: List<UiSupportRequestObserver>) : Route

        data object Back : Route
    }

    interface Intent : UiIntent {
        class SearchQueryChanged(val query: String) : Intent
        data object Back : Intent
        class ObserverCheckedChanged(val observerId: Long, val checked: Boolean) : Intent
        data object Apply : Intent
    }

    /**
     * Because T is declared out, the Nothing-typed Loading, Init and Error objects fit any
     * LoadableState type.
     */
    sealed interface LoadableState<out T> {
        data object Loading : LoadableState<Nothing>
        data class Success<T>(val data: T) : LoadableState<T>
        data object Init : LoadableState<Nothing>
        data class Error(val error: UiError) : LoadableState<Nothing>
    }
}
