/*
 * Declares the sort screen's contract: its state, the user intents it accepts and the routes it
 * can emit. Effect has no subtypes, so the screen emits no effects. It also extends
 * BackHandlerOwner, so implementations own a back handler.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface IncomingsSortComponent : ScreenMviComponent<
        IncomingsSortComponent.Intent,
        IncomingsSortComponent.State,
        IncomingsSortComponent.Effect,
        IncomingsSortComponent.Route,
        >, BackHandlerOwner {

    /**
     * The defaults give ascending order with no grouping outside the archive. Only sortType must
     * be supplied.
     */
    data class State(
        val sortType: SortType,
        val orderType: OrderType = OrderType.ASC,
        val isNeedGrouping: Boolean = false,
        val isArchive: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Back : Intent
        data class SelectSortType(val sortType: SortType) : Intent
        data object ToggleOrderType : Intent
        data object ToggleGrouping : Intent
        data object Apply : Intent
    }

    /**
     * This is an empty sealed interface, so no Effect value can be created.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Carries the applied settings to the caller. If isNeedGrouping is omitted, it defaults to
         * false.
         */
        data class BackWithResult(
            val sortType: SortType,
            val orderType: OrderType,
            val isNeedGrouping: Boolean = false
        ) : Route
    }
}
