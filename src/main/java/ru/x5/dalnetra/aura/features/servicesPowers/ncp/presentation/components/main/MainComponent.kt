/*
 * Defines the contract of this feature's main screen as an MVI component. The view sends Intents
 * and observes one State at a time: Loading, Error, or Content holding the budgets. One-off
 * Effects and navigation Routes come back from the component. showMessage lets a caller push a
 * BaseMessage directly, outside the intent flow.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiAutoOrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiBudgetCategory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.model.UiBudget
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface MainComponent : BaseScreenComponent<MainComponent.Intent, MainComponent.State, MainComponent.Effect, MainComponent.Route> {

    /**
     * Intents are the user actions of the screen. BudgetClick and MyOrdersClick carry the data the
     * component needs to react; the others carry none.
     */
    interface Intent : UiIntent {
        class BudgetClick(
            val id: String,
        ) : Intent

        data class MyOrdersClick(
            val title: String,
        ) : Intent

        data object Back : Intent

        data object InfoCenterClick : Intent

        data object RetryClick : Intent

    }

    sealed interface State : UiState {

        data object Loading : State

        data object Error : State

        /**
         * showInfoCenter has no default, so every Content must state it explicitly, while an empty
         * budget list and a non-coordinator user are the defaults.
         */
        data class Content(
            val budgets: List<UiBudget> = emptyList(),
            val isCoordinator: Boolean = false,
            val showInfoCenter: Boolean,
        ) : State

    }

    sealed interface Effect : UiEffect {

        /**
         * The info center target is sent as an Effect with a url instead of a Route, so it is
         * delivered as a one-off event rather than a navigation step.
         */
        class InfoCenter(
            val url: String,
        ) : Effect

    }

    sealed interface Route : UiRoute {

        data object Back : Route

        @Deprecated(message = "Will be removed, unavailable budgets to be disabled by default, route will be unreachable")
        class OrderUnavailable(
            val budgetCategory: UiBudgetCategory,
            val budgetCategoryName: String,
            val orderType: UiOrderType,
            val periodState: UiAutoOrderPeriodState?,
            val showInfoCenter: Boolean,
        ) : Route

        /**
         * Coordination and Catalog are both keyed by budgetId. Catalog additionally carries the
         * category, the order type and a nullable period state, so a budget without a period is
         * allowed.
         */
        class Coordination(
            val budgetId: String,
            val budgetCategoryName: String,
        ) : Route

        class Catalog(
            val budgetId: String,
            val budgetCategory: UiBudgetCategory,
            val budgetCategoryName: String,
            val orderType: UiOrderType,
            val periodState: UiAutoOrderPeriodState?,
        ) : Route

        /**
         * Takes the same title that MyOrdersClick carries.
         */
        data class Orders(
            val title: String,
        ) : Route
    }

    fun showMessage(message: BaseMessage)

}
