/*
 * Declares the contract of a sort-settings screen. Intents carry the user's actions: picking a
 * sort type, flipping order or grouping, applying, or going back. State holds the current choice
 * plus an archive flag. Routes leave the screen either plainly or with the chosen sort type, order
 * and grouping.
 */
package ru.x5.aura.mgk.common.presentation.sort

import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface MgkSortComponent : BaseScreenComponent<
        MgkSortComponent.Intent,
        MgkSortComponent.State,
        MgkSortComponent.Effect,
        MgkSortComponent.Route> {

    interface Intent : UiIntent {
        data class SelectSortType(
            val sortType: SortType
        ) : Intent

        /**
         * These toggles carry no payload, so the flipped value has to come from the current State.
         */
        data object ToggleOrderType : Intent
        data object ToggleGrouping : Intent

        data object Apply : Intent

        data object Back : Intent
    }

    interface Effect : UiEffect


    interface Route : UiRoute {
        data object Back : Route

        /**
         * Grouping defaults to off, so it can be omitted when building this route.
         */
        data class BackWithResult(
            val sortType: SortType,
            val orderType: OrderType,
            val isNeedGrouping: Boolean = false
        ) : Route
    }

    data class State(
        val sortType: SortType,
        val orderType: OrderType = OrderType.DEFAULT,
        val isNeedGrouping: Boolean = false,
        val isArchive: Boolean = false
    ) : UiState
}
