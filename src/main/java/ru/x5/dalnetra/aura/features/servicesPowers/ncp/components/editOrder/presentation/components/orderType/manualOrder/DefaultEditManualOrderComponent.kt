/*
 * Builds the manual-order editing screen from two child components that share one repository and
 * one budget id. The product list loads, pages and searches the catalog and changes item
 * quantities through the repository. After each quantity change it asks the bottom bar to refresh,
 * and that refresh calls loadTotalCost, which writes into the total-cost flow the bottom bar
 * observes. Failures from both children and from the total-cost load go to the same onError
 * callback.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrder

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.get
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.ManualOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.CreateOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.DefaultCreateOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.DefaultProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepositoryFactory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.DefaultPriceAndBudgetsComponentFactory
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * The intent type is Nothing, so no intent can be sent, and the state is the single fixed
 * EditManualOrderComponent.State value.
 */
internal class DefaultEditManualOrderComponent(
    componentContext: ComponentContext,
    private val manualOrderRepository: ManualOrderRepository,
    analytics: EditOrderAnalytics,
    private val budgetId: String,
    searchQuery: StateFlow<String>,
    onResetSearchClick: () -> Unit,
    onPhotoZoomInClick: (String, String) -> Unit,
    onCartClick: () -> Unit,
    private val onError: (Throwable) -> Unit,
) : DefaultMviComponent<Nothing, EditManualOrderComponent.State, NoEffect>(componentContext, EditManualOrderComponent.State),
    EditManualOrderComponent {

    init {
        connectConsumablesScope()
    }

    /**
     * Stays null until the first successful total-cost load and is written only by loadTotalCost.
     * The bottom bar receives only a read-only view of it.
     */
    private val totalCost =
        MutableStateFlow<Double?>(null)

    /**
     * Editing is always enabled here and zero-amount items are not kept. The quantity callback
     * looks up bottomBarComponent only when it runs. That property is initialized below, so the
     * callback must not fire before construction finishes.
     */
    override val productListComponent: ProductListComponent =
        DefaultProductListComponent(
            componentContext = childContext("ProductList"),
            pagedCatalogue = manualOrderRepository.catalog,
            loadCatalog = ::loadCatalog,
            updateProductQuantity = ::updateProductQuantity,
            analytics = analytics,
            budgetId = budgetId,
            keepZeroAmount = false,
            orderType = UiOrderType.Manual,
            canEdit = MutableStateFlow(true),
            searchQuery = searchQuery,
            onResetSearchClick = onResetSearchClick,
            onProductQuantityUpdated = { bottomBarComponent.refresh() },
            onPhotoZoomInClick = onPhotoZoomInClick,
            onError = onError,
            onAppend = { manualOrderRepository.appendCatalog() },
        )

    /**
     * Delegates to the child on every read, so it always reflects the product list's current flow.
     */
    override val productsState: StateFlow<ProductsState>
        get() = productListComponent.productsState

    /**
     * The price-and-budgets repository comes from Koin and is created per budget id for the manual
     * order.
     */
    override val bottomBarComponent: CreateOrderActionComponent =
        DefaultCreateOrderActionComponent(
            componentContext = childContext("BottomBar"),
            totalCost = totalCost.asStateFlow(),
            loadTotalCost = ::loadTotalCost,
            priceAndBudgetsComponentFactory = DefaultPriceAndBudgetsComponentFactory(
                repository = get<PriceAndBudgetsComponentRepositoryFactory>().createForManualOrder(budgetId = budgetId)
            ),
            onCartClick = onCartClick,
            onError = onError
        )

    override fun handleIntent(intent: Nothing) {
    }

    /**
     * Only the product list is reloaded directly. The total cost refreshes through the bottom bar
     * after quantity changes.
     */
    override fun reload() {
        productListComponent.reload()
    }

    private suspend fun loadCatalog(
        usages: List<String>,
        search: String,
        ordering: ProductsOrder
    ) {
        // The component's budgetId is what the repository receives as budgetItemId.
        manualOrderRepository.refreshCatalog(
            budgetItemId = budgetId,
            usages = usages,
            search = search,
            ordering = ordering
        )
    }

    private suspend fun updateProductQuantity(itemId: String, newQuantity: Int) {
        manualOrderRepository.updateProductQuantity(budgetId, itemId, newQuantity)
    }

    /**
     * The try/catch is an expression that produces a Result, used only so onFailure can forward
     * errors. On success totalCost is updated and onError is not called.
     */
    private suspend fun loadTotalCost() {
        try {
            totalCost.value = manualOrderRepository.getTotalCost(budgetId)
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrows if the calling coroutine itself has been cancelled
            if (e is CancellationException) {
                // ensureActive throws only when this coroutine is itself cancelled, so real
                // cancellation propagates. A CancellationException from elsewhere is treated as an
                // ordinary failure and reported.
                coroutineContext.ensureActive()
            }
            Result.failure(e)
        }.onFailure {
            onError(it)
        }
    }
}
