/*
 * Drives order editing for the manual-request-with-check-Tm order type through two child
 * components that share one repository and one budget id. The availability child reads a period
 * state that this component loads, and the product list child loads pages and changes quantities
 * through the repository. Once started, the component collects the repository's paged catalog,
 * remembers each product's basket quantity, and enables the cart button while any quantity is
 * above zero. The only intent hands the cart click to the caller, and failures while loading the
 * period are logged and passed to onError.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequestWithCheckTm

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__choose_required_materials_and_send_request_to_tm

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.ManualOrderRequestWithCheckTmRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.DefaultOrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityBanners
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.DefaultProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * The constructor passes budgetId into each repository call made here. The callbacks come from the
 * caller, and several go straight to the product list child.
 */
internal class DefaultEditManualOrderRequestWithCheckTmComponent(
    componentContext: ComponentContext,
    private val manualOrderRequestWithCheckTmRepository: ManualOrderRequestWithCheckTmRepository,
    analytics: EditOrderAnalytics,
    private val budgetId: String,
    searchQuery: StateFlow<String>,
    onResetSearchClick: () -> Unit,
    onPhotoZoomInClick: (String, String) -> Unit,
    private val onCartClick: () -> Unit,
    private val onError: (Throwable) -> Unit
) : DefaultMviComponent<EditManualOrderRequestWithCheckTmComponent.Intent, EditManualOrderRequestWithCheckTmComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = EditManualOrderRequestWithCheckTmComponent.State()
), EditManualOrderRequestWithCheckTmComponent {

    init {
        connectConsumablesScope()
    }

    /**
     * Starts as Absent and changes only when loadOrderPeriodState succeeds. The availability child
     * gets a read-only view of it.
     */
    private val periodState = MutableStateFlow<OrderPeriodState>(OrderPeriodState.Absent)

    /**
     * Keyed by product id. Entries are overwritten but never removed, so a product missing from a
     * later emission keeps its last quantity and still counts toward enabling the cart button.
     */
    private val basketQuantities = mutableMapOf<String, Int>()

    /**
     * The banner text for an open period is read from a string resource each time the child builds
     * that banner.
     */
    override val orderAvailabilityComponent: OrderAvailabilityComponent =
        DefaultOrderAvailabilityComponent(
            componentContext = childContext("Availability"),
            periodState = periodState.asStateFlow(),
            loadOrderPeriodState = ::loadOrderPeriodState,
            availableBanner = { openPeriodState ->
                OrderAvailabilityBanners.available(
                    openPeriodState,
                    getString(Res.string.features_services_powers_ncp__choose_required_materials_and_send_request_to_tm)
                )
            }
        )

    /**
     * Editing is always allowed here, because canEdit is a fresh flow held by nothing else.
     * onProductQuantityUpdated does nothing, since the cart button state comes from the catalog
     * flow instead.
     */
    override val productListComponent: ProductListComponent = DefaultProductListComponent(
        componentContext = childContext("ProductList"),
        budgetId = budgetId,
        pagedCatalogue = manualOrderRequestWithCheckTmRepository.getPagedCatalog(),
        loadCatalog = ::loadCatalog,
        onAppend = { manualOrderRequestWithCheckTmRepository.appendCatalog() },
        updateProductQuantity = ::updateProductQuantity,
        analytics = analytics,
        keepZeroAmount = false,
        canEdit = MutableStateFlow(true),
        orderType = UiOrderType.ManualRequestWithCheckTm,
        searchQuery = searchQuery,
        onResetSearchClick = onResetSearchClick,
        onProductQuantityUpdated = {},
        onPhotoZoomInClick = onPhotoZoomInClick,
        onError = onError
    )

    init {
        // isOneTime keeps a later restart of the lifecycle from starting a second collector. The
        // collection suspends for as long as its coroutine lives.
        doOnStart(isOneTime = true) {
            launch {
                subscribeToProductsAmount()
            }
        }
    }

    /**
     * ToCartButtonClick is the only intent, and it just calls the caller's onCartClick.
     */
    override fun handleIntent(intent: EditManualOrderRequestWithCheckTmComponent.Intent) {
        when (intent) {
            EditManualOrderRequestWithCheckTmComponent.Intent.ToCartButtonClick -> onCartClick()
        }
    }

    override val productsState: StateFlow<ProductsState>
        get() = productListComponent.productsState

    override fun reload() {
        productListComponent.reload()
    }

    private suspend fun subscribeToProductsAmount() {
        // For example, if an emission has A with 2 and B with 0, the map is A=2, B=0 and the
        // button is enabled. If the next emission has A with 0, both values are 0 and the button
        // becomes disabled.
        manualOrderRequestWithCheckTmRepository.getPagedCatalog().collect { products ->
            products.items.forEach { product ->
                basketQuantities[product.id] = product.quantityInBasket
            }

            updateState {
                it.copy(toCartBtnEnabled = basketQuantities.values.any { quantity -> quantity > 0 })
            }
        }
    }

    /**
     * The product list passes filters first, while the repository takes budgetId, search, filters
     * and ordering in that order.
     */
    private suspend fun loadCatalog(
        filters: List<String>,
        search: String,
        ordering: ProductsOrder,
    ) = manualOrderRequestWithCheckTmRepository.refreshCatalog(budgetId, search, filters, ordering)

    /**
     * Every quantity change is scoped to this component's budget. Updated quantities are expected
     * to come back through the paged catalog that subscribeToProductsAmount collects.
     */
    private suspend fun updateProductQuantity(productId: String, quantity: Int) =
        manualOrderRequestWithCheckTmRepository.updateProductQuantity(budgetId, productId, quantity)

    private suspend fun loadOrderPeriodState() {
        try {
            periodState.value = manualOrderRequestWithCheckTmRepository.getOrderPeriodState(budgetId)
        } catch (t: Throwable) {
            // Logging happens before the cancellation check, so cancellations are logged too.
            Logger.e("", t)
            // Rethrows only when the calling coroutine itself was cancelled
            if (t is CancellationException) {
                // A CancellationException thrown while this coroutine is still active, for example
                // from a cancelled inner job, falls through and reaches onError like any other
                // failure.
                coroutineContext.ensureActive()
            }
            onError(t)
        }
    }
}
