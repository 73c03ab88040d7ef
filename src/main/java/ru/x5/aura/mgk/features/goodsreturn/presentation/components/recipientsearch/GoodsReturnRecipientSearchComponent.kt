/*
 * Declares the contract for a recipient search screen within goods return: the UI sends intents,
 * reads a state holding the query and the recipient list, and leaves through a route. Leaving
 * either carries no result or carries the chosen recipient.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch

import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

private const val QUERY_DEBOUNCE_DELAY_MS = 300L

interface GoodsReturnRecipientSearchComponent :
    BaseScreenComponent<
        GoodsReturnRecipientSearchComponent.Intent,
        GoodsReturnRecipientSearchComponent.State,
        GoodsReturnRecipientSearchComponent.Effect,
        GoodsReturnRecipientSearchComponent.Route,
        > {

    /**
     * Search carries the raw query text each time it changes, and Select passes the tapped
     * recipient.
     */
    sealed interface Intent : UiIntent {
        data class Search(val query: String) : Intent

        data object BackClick : Intent

        data class Select(val item: Recipient) : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * Back closes the screen without a result, while BackWithResult hands the selected recipient
     * back.
     */
    sealed interface Route : UiRoute {

        data object Back : Route

        data class BackWithResult(val selected: Recipient) : Route
    }

    /**
     * The defaults make a fresh screen start in Loading with an empty query, before any results
     * exist.
     */
    data class State(
        val itemsToShow: DataState<List<Recipient>> = DataState.Loading(),
        val searchQuery: String = ""
    ) : UiState
}
