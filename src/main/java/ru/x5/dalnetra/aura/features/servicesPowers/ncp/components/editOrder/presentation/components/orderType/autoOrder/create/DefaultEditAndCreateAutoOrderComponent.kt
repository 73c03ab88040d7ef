/*
 * Builds the component for creating or editing an auto order by wiring three child components
 * (availability, product list and bottom bar) around one shared order period flow.
 * loadOrderPeriodState fills that flow and is handed to the availability child as its loader. The
 * bottom bar gets the same mutable flow, and a collector started on the first lifecycle start
 * turns it into the edit flag the product list reads. The product list calls back here for catalog
 * refresh, quantity updates and paging, and each quantity update refreshes the bottom bar.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__sum_must_be_less_then_budget
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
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
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.AutoOrderPeriodStateMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.AutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create.CreateOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.DefaultOrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityBanners
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.DefaultProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create.components.bottomBar.CreateAutoOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * The intent type is Nothing, so no intent can ever be sent and handleIntent is never reached.
 */
internal class DefaultEditAndCreateAutoOrderComponent(
    componentContext: ComponentContext,
    private val autoOrderRepository: AutoOrderRepository,
    analytics: EditOrderAnalytics,
    private val autoOrderType: UiOrderType.Auto,
    budgetId: String,
    searchQuery: StateFlow<String>,
    onResetSearchClick: () -> Unit,
    onPhotoZoomInClick: (photoUrl: String, productName: String) -> Unit,
    onCartClick: () -> Unit,
    private val onError: (Throwable) -> Unit,
) :
    DefaultMviComponent<Nothing, EditAndCreateAutoOrderComponent.State, NoEffect>(
        componentContext, EditAndCreateAutoOrderComponent.State,
    ),
    EditAndCreateAutoOrderComponent {

    init {
        connectConsumablesScope()
    }

    /**
     * Starts as Absent and changes only when loadOrderPeriodState succeeds. The availability child
     * gets a read-only view of it, while the bottom bar gets the mutable flow itself.
     */
    private val periodState = MutableStateFlow<OrderPeriodState>(OrderPeriodState.Absent)

    /**
     * Stays false until the period flow reports Open, so the product list is read-only from the
     * start.
     */
    private val isEditAvailable = MutableStateFlow(false)
    /**
     * Declared as a getter because productListComponent is initialised further down. A plain
     * initializer here would read that field while it is still null.
     */
    override val productsState: StateFlow<ProductsState>
        get() = productListComponent.productsState

    override val orderAvailabilityComponent: OrderAvailabilityComponent = DefaultOrderAvailabilityComponent(
        componentContext = childContext("Availability"),
        periodState = periodState.asStateFlow(),
        loadOrderPeriodState = ::loadOrderPeriodState,
        availableBanner = {
            OrderAvailabilityBanners.available(
                periodState = it,
                description = getString(Res.string.features_services_powers_ncp__sum_must_be_less_then_budget),
            )
        },
    )


    /**
     * The onProductQuantityUpdated lambda reads bottomBarComponent when it is called, not at
     * construction, even though that field is declared below.
     */
    override val productListComponent: ProductListComponent = DefaultProductListComponent(
        componentContext = childContext("ProductList"),
        pagedCatalogue = autoOrderRepository.getPagedCatalog(),
        loadCatalog = ::loadCatalog,
        updateProductQuantity = ::updateProductQuantity,
        analytics = analytics,
        budgetId = budgetId,
        keepZeroAmount = false,
        orderType = autoOrderType,
        canEdit = isEditAvailable,
        searchQuery = searchQuery,
        onResetSearchClick = onResetSearchClick,
        onProductQuantityUpdated = { bottomBarComponent.refresh() },
        onPhotoZoomInClick = onPhotoZoomInClick,
        onError = onError,
        onAppend = { autoOrderRepository.appendCatalog() },
    )

    /**
     * The bottom bar gets the same mutable periodState that the availability child and the
     * edit-flag collector observe.
     */
    override val bottomBarComponent: CreateOrderActionComponent = CreateAutoOrderActionComponent(
        componentContext = childContext("BottomBar"),
        periodState = periodState,
        autoOrderId = autoOrderType.orderId,
        onCartClick = onCartClick,
        onError = onError,
    )

    init {
        // Because this is always true, the callback removes itself on the first onStart.
        val isOneTime = true

        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onStart() {
                    if (isOneTime) {
                        // Unsubscribing first means that a later stop and start does not launch a
                        // second collector on the same flow.
                        lifecycle.unsubscribe(this)
                    }
                    // The launched collector never finishes by itself, since collecting a
                    // StateFlow does not complete.
                    launch {
                        subscribeOnBudgetAvailability()
                    }
                }
            }
        )
    }

    private suspend fun subscribeOnBudgetAvailability() {
        // Each emission overwrites the flag. For example, Absent gives false, Open gives true, and
        // any other period state gives false again.
        periodState.collect { state ->
            isEditAvailable.value = state is OrderPeriodState.Open
        }
    }

    /**
     * Reloads only the products. The period state is not re-fetched here.
     */
    override fun reload() {
        productListComponent.reload()
    }

    override fun handleIntent(intent: Nothing) = Unit

    /**
     * Загрузка нового каталога
     */
    private suspend fun loadCatalog(
        usages: List<String>,
        search: String,
        ordering: ProductsOrder,
    ) =
        autoOrderRepository.refreshCatalog(autoOrderType.orderId, usages, search, ordering)

    /**
     * Обновление количества расходника в заказе
     */
    private suspend fun updateProductQuantity(itemId: String, newQuantity: Int) =
        autoOrderRepository.updateProductQuantity(autoOrderType.orderId, itemId, newQuantity)

    /**
     * Загрузка периода заказа
     */
    private suspend fun loadOrderPeriodState() {
        try {
            // Any failure here, including cancellation, lands in the catch below, and periodState
            // then keeps its previous value.
            val autoOrderInfo = autoOrderRepository.getAutoOrderInfo(autoOrderType.orderId)
            // Assigning a new value notifies the edit-flag collector and the bottom bar, which
            // share this flow.
            periodState.value =
                AutoOrderPeriodStateMapper(
                    autoOrderInfo.status,
                    autoOrderInfo.periodState,
                )
        } catch (t: Throwable) {
            // Logged with an empty message, and before the cancellation check, so cancellations
            // are logged too.
            Logger.e("", t)
            // Rethrow only if the coroutine itself was cancelled
            if (t is CancellationException) {
                // ensureActive throws only when this coroutine's own job is cancelled, which lets
                // that cancellation propagate. A CancellationException raised while the job is
                // still active falls through to onError instead.
                coroutineContext.ensureActive()
            }
            // Non-cancellation errors, and foreign cancellations, are reported through the same
            // onError callback that the child components receive.
            onError(t)
        }
    }
}
