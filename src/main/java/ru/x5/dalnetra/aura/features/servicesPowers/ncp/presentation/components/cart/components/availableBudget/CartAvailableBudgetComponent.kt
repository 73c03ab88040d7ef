/*
 * Sets out the contract for the cart's available budget component: it exposes budget lists as
 * state flows, a price-and-budgets child component and a refresh call, while its MVI state holds
 * only an optional banner.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget

import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.PriceAndBudgetsComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * With Nothing as the intent type, no intent can be sent to this component, so refresh() is the
 * only call the contract defines for it.
 */
interface CartAvailableBudgetComponent : MviComponent<Nothing, CartAvailableBudgetComponent.State, NoEffect> {
    val budgets: StateFlow<List<UiAvailableBudget>>
    val exceedBudgets: StateFlow<List<UiAvailableBudget>>
    val priceAndBudgetsComponent: PriceAndBudgetsComponent
    fun refresh()

    data class State(val banner: BannerType? = null) : UiState
}
