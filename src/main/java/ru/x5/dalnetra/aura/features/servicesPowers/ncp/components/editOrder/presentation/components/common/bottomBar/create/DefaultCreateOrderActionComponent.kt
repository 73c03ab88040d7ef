/*
 * Implements the create-order bottom bar. On every lifecycle start and on refresh it awaits
 * loadTotalCost, then combines the enabled flag with the cost flow to keep the formatted total and
 * the cart button's enablement current. Cart clicks go straight to a callback. Errors from the
 * nested budgets child go to the supplied error handler.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.CreateOrderActionComponent.Intent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.CreateOrderActionComponent.Intent.CartClick
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.CreateOrderActionComponent.State
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.DefaultPriceAndBudgetsComponentFactory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.PriceAndBudgetsComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * When no enabled flow is passed, it defaults to one that stays true, so the cart button then
 * depends only on the cost.
 */
class DefaultCreateOrderActionComponent(
    componentContext: ComponentContext,
    private val totalCost: StateFlow<Double?>,
    private val loadTotalCost: suspend () -> Unit,
    priceAndBudgetsComponentFactory: DefaultPriceAndBudgetsComponentFactory,
    private val enabled: StateFlow<Boolean> = MutableStateFlow(true),
    private val onCartClick: () -> Unit,
    private val onError: (Throwable) -> Unit,
) : DefaultMviComponent<Intent, State, NoEffect>(componentContext, State()), CreateOrderActionComponent {

    init {
        connectConsumablesScope()
    }

    /**
     * The child runs in its own child context keyed "AvailableBudget", which names it among this
     * component's children.
     */
    override val priceAndBudgetsComponent: PriceAndBudgetsComponent = priceAndBudgetsComponentFactory
        .create(
            componentContext = childContext("AvailableBudget"),
            onError = onError,
        )

    /**
     * The same reference is passed to eagerlyExclusive on each bootstrap, so every launch is tied
     * to one shared job slot.
     */
    private var bootstrapJob: JobReference<Job> = jobReference()

    init {
        // With isOneTime = false, bootstrap runs on every start, such as after returning from the
        // background, and not only the first.
        lifecycle.doOnStart(isOneTime = false) {
            bootstrap()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // This forwards to the callback without changing state.
            CartClick -> onCartClick()
        }
    }

    override fun refresh() {
        // Refreshes the child first, then restarts this component's own load and subscription.
        priceAndBudgetsComponent.refresh()
        bootstrap()
    }

    private fun bootstrap() {
        // Loading comes before subscribing, so the subscription starts only after loadTotalCost
        // returns. If loadTotalCost throws, the subscription is never reached.
        launch(eagerlyExclusive(bootstrapJob)) {
            loadTotalCost()
            subscribeToTotalCost()
        }
    }

    private suspend fun subscribeToTotalCost() {
        // Both sources are StateFlows, which never complete, so collect suspends until the job is
        // cancelled and each emission from either flow updates state.
        enabled.combine(totalCost) { enabled, cost ->
            updateState {
                // For example, enabled true with cost 0.0 shows a formatted zero total but
                // disables the button. A null cost clears the total and disables the button. Only
                // a positive cost with enabled true enables it.
                it.copy(
                    totalCost = cost?.formatAsRubles(),
                    isCartButtonEnabled = enabled && cost != null && cost > 0.0,
                )
            }
        }.collect()
    }
}
