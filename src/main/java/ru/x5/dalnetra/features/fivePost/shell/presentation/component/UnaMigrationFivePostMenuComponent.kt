/*
 * Defines the MVI contract of a menu screen component: the state it renders, the intents it
 * accepts, the one-shot effects it emits and the routes it navigates to, all bound together
 * through BaseScreenComponent. The state carries menu groups plus loading and readiness flags,
 * while each menu section maps to its own route.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.features.fivePost.shell.domain.model.FivePostMenuGroup
import ru.x5.dalnetra.features.fivePost.shell.domain.model.FivePostMenuSection
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface UnaMigrationFivePostMenuComponent :
    BaseScreenComponent<
        UnaMigrationFivePostMenuComponent.Intent,
        UnaMigrationFivePostMenuComponent.State,
        UnaMigrationFivePostMenuComponent.Effect,
        UnaMigrationFivePostMenuComponent.Route,
        > {

    /**
     * Defaults describe the first render: no groups, loading shown, and isPropertiesReady false
     * until the component sets it.
     */
    data class State(
        val groups: List<FivePostMenuGroup> = emptyList(),
        val isLoading: Boolean = true,
        val isPropertiesReady: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Retry : Intent

        data class OpenSection(
            val section: FivePostMenuSection,
        ) : Intent

        data object BackClicked : Intent
    }

    sealed interface Effect : UiEffect {
        data object InvalidConfiguration : Effect

        /**
         * Carries the ErrorData of a failed refresh so the screen can show it once rather than
         * keeping it in State.
         */
        data class RefreshError(
            val error: ErrorData,
        ) : Effect
    }

    /**
     * Back stands apart; every other route is the target of one FivePostMenuSection in toRoute.
     */
    sealed interface Route : UiRoute {
        data object Back : Route

        data object ReceiveBags : Route

        data object ObtainBags : Route

        data object ObtainCargoes : Route

        data object Shipment : Route

        data object Status : Route

        data object ReturnToDistributionCenterPrepare : Route

        data object ReturnToDistributionCenterReturn : Route

        data object Inventory : Route
    }
}
