/*
 * Drives the cart's available-budget block by creating a child price-and-budgets component and
 * exposing its budgets, plus the exceeded subset, as derived state flows. A collector started on
 * the first start turns the exceeded subset into the banner in this component's own state. The
 * banner is the constructor's bannerType while any budget is exceeded and null otherwise. Refresh
 * is delegated to the child, and the component takes no intents and emits no effects.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.DefaultPriceAndBudgetsComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.PriceAndBudgetsComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.utils.mapState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

internal class DefaultCartAvailableBudgetComponent(
    componentContext: ComponentContext,
    repository: PriceAndBudgetsComponentRepository,
    bannerType: BannerType,
    onError: (Throwable) -> Unit,
) : DefaultMviComponent<Nothing, CartAvailableBudgetComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = CartAvailableBudgetComponent.State()
), CartAvailableBudgetComponent {

    init {
        connectConsumablesScope()
    }

    /**
     * Built during construction, before budgets and exceedBudgets, because both read its state
     * while they are initialized.
     */
    override val priceAndBudgetsComponent = getPriceAndBudgetsComponent(
        repository = repository,
        onError = onError
    )
    override val budgets: StateFlow<List<UiAvailableBudget>> = priceAndBudgetsComponent.state.mapState {
        it.budgets
    }
    /**
     * For example, budgets whose over values are null and 3 give a one-item list, and if every
     * over is null the list is empty.
     */
    override val exceedBudgets: StateFlow<List<UiAvailableBudget>> = budgets.mapState {
        getExceedBudgets(budgets = it)
    }

    init {
        // isOneTime limits this to the first start, so a restart does not launch a second
        // collector that also writes the banner.
        doOnStart(isOneTime = true) {
            subscribeOnBudgetExceed(bannerType = bannerType)
        }
    }

    /**
     * Nothing has no values, so this can never be invoked.
     */
    override fun handleIntent(intent: Nothing) {
    }

    private fun subscribeOnBudgetExceed(bannerType: BannerType) {
        launch {
            exceedBudgets.collect { exceedPeriods ->
                val newBannerType = if (exceedPeriods.isNotEmpty()) {
                    bannerType
                } else {
                    null
                }
                updateState {
                    it.copy(banner = newBannerType)
                }
            }
        }
    }

    override fun refresh() {
        priceAndBudgetsComponent.refresh()
    }

    private fun getExceedBudgets(budgets: List<UiAvailableBudget>): List<UiAvailableBudget> {
        return budgets
            .filter { it.over != null }
    }

    private fun getPriceAndBudgetsComponent(
        repository: PriceAndBudgetsComponentRepository,
        onError: (Throwable) -> Unit,
    ): PriceAndBudgetsComponent {
        // The child key must stay unique among this component's child contexts.
        return DefaultPriceAndBudgetsComponent(
            componentContext = childContext(key = "AvailableBudget"),
            repository = repository,
            onError = onError
        )
    }
}
