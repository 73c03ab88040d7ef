/*
 * Drives the create bar of an auto order. It combines the budget child's state with the order
 * period and derives whether budgets show, what total is displayed and whether the cart button is
 * enabled. The price-and-budgets child is built at construction for this auto order id. Collection
 * starts when the lifecycle starts. refresh reloads the child and then starts the collection
 * again, and each launch reuses the same job reference.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create.components.bottomBar

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import org.koin.core.component.get
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.CreateOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepositoryFactory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.DefaultPriceAndBudgetsComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.PriceAndBudgetsComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

private const val AVAILABLE_BUDGET_CHILD = "AvailableBudget"

class CreateAutoOrderActionComponent(
    componentContext: ComponentContext,
    private val periodState: StateFlow<OrderPeriodState>,
    private val autoOrderId: String,
    private val onCartClick: () -> Unit,
    private val onError: (Throwable) -> Unit
) : DefaultMviComponent<CreateOrderActionComponent.Intent, CreateOrderActionComponent.State, NoEffect>(
    componentContext,
    initialState = CreateOrderActionComponent.State()
),
    CreateOrderActionComponent {

    /**
     * connectConsumablesScope runs before the child and its repository factory are resolved
     * through get.
     */
    override val priceAndBudgetsComponent: PriceAndBudgetsComponent = run {
        connectConsumablesScope()
        DefaultPriceAndBudgetsComponent(
            childContext(AVAILABLE_BUDGET_CHILD),
            get<PriceAndBudgetsComponentRepositoryFactory>().createForAutoOrder(autoOrderId),
            onError
        )
    }

    /**
     * Shared by every bootstrap launch, so start and refresh go through one reference.
     */
    private var bootstrapJob: JobReference<Job> = jobReference()

    init {
        lifecycle.doOnStart {
            bootstrap()
        }
    }

    override fun handleIntent(intent: CreateOrderActionComponent.Intent) {
        when (intent) {
            CreateOrderActionComponent.Intent.CartClick -> {
                onCartClick()
            }
        }
    }

    /**
     * The child is refreshed before the subscription is started again.
     */
    override fun refresh() {
        priceAndBudgetsComponent.refresh()
        bootstrap()
    }

    private fun bootstrap() {
        launch(eagerlyExclusive(bootstrapJob)) {
            subscribeToData()
        }
    }

    /**
     * Both inputs are StateFlows and never complete, so this suspends until its coroutine is
     * cancelled. The transform updates state as a side effect, and collect only drives it.
     */
    private suspend fun subscribeToData() {
        combine(
            priceAndBudgetsComponent.state,
            periodState
        ) { priceAndBudgetState, period ->
            val totalCost = priceAndBudgetState.totalCost ?: 0.0
            val anyCost = totalCost > 0.0
            // Any period other than Open hides the budgets and clears the displayed total.
            val isPeriodOpen = period is OrderPeriodState.Open
            // For example, with an Open period and a total of 150.0, the total string is shown,
            // budgets are visible and the cart button is enabled.
            val totalPrice = if (isPeriodOpen) {
                priceAndBudgetState.totalCostString
            } else {
                null
            }
            // All three fields are set in one copy, so they always come from the same pair of
            // inputs.
            updateState {
                it.copy(
                    showBudgets = isPeriodOpen,
                    totalCost = totalPrice,
                    isCartButtonEnabled = anyCost && isPeriodOpen
                )
            }
        }.collect()
    }
}
