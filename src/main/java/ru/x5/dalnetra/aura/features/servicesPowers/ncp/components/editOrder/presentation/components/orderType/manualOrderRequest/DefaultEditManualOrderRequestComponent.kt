/*
 * Builds the editing screen for a manual order request tied to one budget by wiring a product list
 * child and a bottom bar child to a ManualOrderRequestRepository. Both children share a canEdit
 * flag derived from the order period state. On the first start the component loads the period
 * state once and keeps collecting it, turning each value into a banner and a content-visibility
 * flag in its MVI state. A quantity change in the list refreshes the bottom bar, which reloads the
 * total cost into the flow the bar reads. Repository failures are logged and sent to onError, but
 * cancellation of the calling coroutine is rethrown instead.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequest

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.get
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.ManualOrderRequestRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.CreateOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.DefaultCreateOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.DefaultProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepositoryFactory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.DefaultPriceAndBudgetsComponentFactory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * Takes no intents and emits no effects; every state update comes from the period-state
 * subscription.
 */
internal class DefaultEditManualOrderRequestComponent(
    componentContext: ComponentContext,
    private val manualOrderRequestRepository: ManualOrderRequestRepository,
    analytics: EditOrderAnalytics,
    private val budgetId: String,
    searchQuery: StateFlow<String>,
    onResetSearchClick: () -> Unit,
    onPhotoZoomInClick: (productId: String, photoUrl: String) -> Unit,
    onCartClick: () -> Unit,
    private val onError: (Throwable) -> Unit,
) :
    DefaultMviComponent<Nothing, EditManualOrderRequestComponent.State, NoEffect>(
        componentContext,
        EditManualOrderRequestComponent.State()
    ), EditManualOrderRequestComponent {
    init {
        // Sits in the first init block, and initializers run in textual order, so this call runs
        // before any flow or child below is created.
        connectConsumablesScope()
    }

    /**
     * Stays null until the first successful getTotalCost; a failed load keeps the previous value.
     */
    private val totalCost = MutableStateFlow<Double?>(null)
    /**
     * Starts as Absent, so canEdit is false until loadPeriodState succeeds with an Open period.
     */
    private val periodState = MutableStateFlow<OrderPeriodState>(OrderPeriodState.Absent)
    /**
     * Only Open allows editing; Eagerly starts collecting on creation with false as the initial
     * value, so both children can read a value at once.
     */
    private val canEdit = periodState.map { it is OrderPeriodState.Open }
        .stateIn(this, SharingStarted.Eagerly, false)

    /**
     * Must come after canEdit, which is already set when this initializer runs. The loader lambda
     * drops the list's first argument and uses this component's budgetId. The quantity callback
     * can name bottomBarComponent, declared later, because the lambda runs only after
     * construction.
     */
    override val productListComponent: ProductListComponent =
        DefaultProductListComponent(
            componentContext = childContext(key = "ProductList"),
            pagedCatalogue = manualOrderRequestRepository.getPagedCatalog(),
            loadCatalog = { _, search, ordering -> loadCatalog(search, ordering) },
            updateProductQuantity = ::updateProductQuantity,
            analytics = analytics,
            budgetId = budgetId,
            keepZeroAmount = false,
            orderType = UiOrderType.ManualRequest,
            canEdit = canEdit,
            searchQuery = searchQuery,
            onResetSearchClick = onResetSearchClick,
            onProductQuantityUpdated = { bottomBarComponent.refresh() },
            onPhotoZoomInClick = onPhotoZoomInClick,
            onError = onError,
            onAppend = manualOrderRequestRepository::appendCatalog
        )

    /**
     * A getter that reads the list child's flow on each access.
     */
    override val productsState: StateFlow<ProductsState>
        get() = productListComponent.productsState

    /**
     * Gets totalCost read-only, so the bar can change it only by calling loadTotalCost.
     */
    override val bottomBarComponent: CreateOrderActionComponent =
        DefaultCreateOrderActionComponent(
            componentContext = childContext(key = "BottomBar"),
            totalCost = totalCost.asStateFlow(),
            loadTotalCost = ::loadTotalCost,
            priceAndBudgetsComponentFactory = DefaultPriceAndBudgetsComponentFactory(
                repository = get<PriceAndBudgetsComponentRepositoryFactory>()
                    .createForManualOrderRequest(
                        budgetId
                    )
            ),
            enabled = canEdit,
            onCartClick = onCartClick,
            onError = onError
        )

    /**
     * Left empty because the intent type is Nothing, so it can never be called with a value.
     */
    override fun handleIntent(intent: Nothing) {
    }

    init {
        // With isOneTime, both coroutines launch only on the first start, not on later restarts.
        doOnStart(isOneTime = true) {
            // Launched on its own because collecting a StateFlow never completes, so the period
            // load must run alongside it.
            launch { subscribeOnBudgetAvailability() }
            launch { loadPeriodState() }
        }
    }

    override fun reload() {
        // Reloads only the product list; the period state and total cost are not fetched again.
        productListComponent.reload()
    }

    private suspend fun subscribeOnBudgetAvailability() {
        periodState
            .collect { periodState ->
                val availabilityBanner = EditManualOrderRequestBanners.availabilityBanner(periodState)
                // Closed and NotStarted hide the content and every other state shows it, e.g. Open
                // gives displayContent true.
                val hiddenStates = setOf(OrderPeriodState.Closed, OrderPeriodState.NotStarted)
                val displayContent = periodState !in hiddenStates

                updateState { it.copy(
                    availabilityBanner = availabilityBanner,
                    displayContent = displayContent,
                ) }
            }
    }

    private suspend fun loadPeriodState() {
        // On failure periodState keeps its previous value, Absent at first, which leaves editing
        // off.
        runCatching { periodState.value = manualOrderRequestRepository.getPeriodState(budgetId) }
            .onFailure {
                Logger.e("", it)
                // Cancellation of the calling coroutine is propagated instead of reported
                if (it is CancellationException) coroutineContext.ensureActive()
                // Reached for any other failure, and for a CancellationException while this
                // coroutine is still active, meaning it came from the repository and not from
                // cancelling this job.
                onError(it)
            }
    }

    /**
     * Search and ordering come from the list child, while budgetId stays fixed for this component.
     */
    private suspend fun loadCatalog(search: String, ordering: ProductsOrder) =
        manualOrderRequestRepository.refreshCatalog(budgetId, search, ordering)

    private suspend fun updateProductQuantity(productId: String, quantity: Int) {
        manualOrderRequestRepository.updateProductQuantity(budgetId, productId, quantity)
    }

    private suspend fun loadTotalCost() {
        // On failure totalCost keeps its last value, possibly null, and the same cancellation rule
        // as the period load applies.
        runCatching { totalCost.value = manualOrderRequestRepository.getTotalCost(budgetId) }
            .onFailure {
                Logger.e("", it)
                // Cancellation of the calling coroutine is propagated instead of reported
                if (it is CancellationException) coroutineContext.ensureActive()
                onError(it)
            }
    }
}
