/*
 * Declares the contract for the create-order bottom bar as an MVI component with no effects. Its
 * state carries a budgets flag, an optional formatted total cost and the cart button's enablement.
 * It accepts a single cart-click intent and exposes a nested price-and-budgets component.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.EditOrderBottomBarComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.PriceAndBudgetsComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface CreateOrderActionComponent : EditOrderBottomBarComponent, MviComponent<CreateOrderActionComponent.Intent, CreateOrderActionComponent.State, NoEffect> {

    /**
     * The defaults describe the bar before any cost is known: budgets shown, no total and the cart
     * button disabled.
     */
    data class State(
        val showBudgets: Boolean = true,
        val totalCost: String? = null,
        val isCartButtonEnabled: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * This is the only intent, so handlers need just one branch.
         */
        data object CartClick : Intent
    }

    /**
     * A nested child that the bar exposes so its UI can render prices and budgets.
     */
    val priceAndBudgetsComponent: PriceAndBudgetsComponent
}
