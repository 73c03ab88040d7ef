/*
 * Mirrors two externally supplied flows, a nullable price and a list of available budgets, into
 * the component's MVI state, with budgets converted through UiAvailableBudgetMapper. Collection
 * begins at the first lifecycle start and runs each flow in its own coroutine.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.AvailableBudgetItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.mapper.UiAvailableBudgetMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class SimplePriceAndBudgetsComponent(
    componentContext: ComponentContext,
    private val price: StateFlow<Double?>,
    private val budgets: StateFlow<List<AvailableBudgetItem>>
): DefaultMviComponent<Nothing, PriceAndBudgetsComponent.State, NoEffect>(
    componentContext,
    PriceAndBudgetsComponent.State()
), PriceAndBudgetsComponent {

    init {
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                var isOneTime = true
                override fun onStart() {
                    // Because isOneTime is true, the callback removes itself on the first onStart,
                    // so later restarts launch no further collectors.
                    if (isOneTime) {
                        lifecycle.unsubscribe(this)
                    }
                    launch {
                        // supervisorScope keeps one collector running if the other fails.
                        supervisorScope {
                            launch { subscribeOnBudgets() }
                            launch { subscribeOnPrice() }
                        }
                    }
                }
            }
        )
    }

    /**
     * The intent type is Nothing, which has no values, so this can never be called.
     */
    override fun handleIntent(intent: Nothing) {}

    private suspend fun subscribeOnPrice() {
        // Null prices are dropped, so totalCost keeps the last non-null value.
        price
            .filterNotNull()
            .collect { price ->
                updateState { state -> state.copy(totalCost = price) }
            }
    }

    private suspend fun subscribeOnBudgets() {
        budgets.collect { budgets ->
            updateState { state -> state.copy(budgets = budgets.map(UiAvailableBudgetMapper::invoke)) }
        }
    }

    override fun refresh() {}

}
