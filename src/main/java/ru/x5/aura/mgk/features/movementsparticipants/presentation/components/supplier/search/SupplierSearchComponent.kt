/*
 * Defines the MVI contract for a supplier search screen. The screen takes search text, supplier
 * selection and back clicks as intents, and holds the supplier list's load state alongside the
 * current query. It leaves through one of two routes, a plain back or a back carrying the chosen
 * supplier. Back handling also comes from BackHandlerOwner.
 */
package ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface SupplierSearchComponent :
    ScreenMviComponent<
        SupplierSearchComponent.Intent,
        SupplierSearchComponent.State,
        SupplierSearchComponent.Effect,
        SupplierSearchComponent.Route,
        >,
    BackHandlerOwner {

    sealed interface Intent : UiIntent {
        data class Search(val query: String) : Intent
        data class Select(val item: Supplier) : Intent
        data object BackClick : Intent
    }

    /**
     * Starts as Loading with an empty query, so the list shows as loading before any search is
     * typed.
     */
    data class State(
        val itemsToShow: DataState<List<Supplier>> = DataState.Loading(),
        val searchQuery: String = "",
    ) : UiState

    /**
     * No subtypes are declared here, so this screen defines no one-off effects.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Unlike Back, this exit carries the chosen supplier as its result.
         */
        data class BackWithResult(val selected: Supplier) : Route
    }
}

private const val QUERY_DEBOUNCE_DELAY_MS: Long = 300
