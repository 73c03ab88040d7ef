/*
 * Builds the screen for editing and approving an auto order from four child components:
 * availability, price and budgets, product list and an approval bottom bar. Each child reads its
 * own slice of the interactor's single model flow. The component's own state holds only the
 * budget-exceed banner, which is recomputed on every model emission. On the first start it runs
 * model subscription, model loading and load analytics side by side. Approval goes through the
 * bottom bar, which confirms changes for the order id and, on success, shows a snackbar built from
 * string resources.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.base

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__cart_complete_action
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__changes_are_saved
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__order_will_be_removed_on_undoing

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApprove.AutoOrderApproveInteractor
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.DefaultApproveOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityBanners
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.SimpleOrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.DefaultProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.EditAndApproveAutoOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.PriceAndBudgetsComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.SimplePriceAndBudgetsComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.utils.mapState

/**
 * The callbacks are handed down to the child components rather than used here. onError is shared
 * by the product list, the bottom bar and the model load.
 */
internal class DefaultEditAndApproveAutoOrderComponent(
    componentContext: ComponentContext,
    private val orderInteractor: AutoOrderApproveInteractor,
    private val analytics: EditOrderAnalytics,
    budgetId: String,
    private val autoOrderType: UiOrderType.Auto,
    searchQuery: StateFlow<String>,
    onResetSearchClick: () -> Unit,
    onPhotoZoomInClick: (String?, String) -> Unit,
    onConfirm: () -> Unit,
    onConfirmed: (BaseMessage) -> Unit,
    private val onError: (Throwable) -> Unit,
) : DefaultMviComponent<EditAndApproveAutoOrderComponent.State, Nothing>(
    componentContext = componentContext,
    initialState = EditAndApproveAutoOrderComponent.State()
), EditAndApproveAutoOrderComponent {

    /**
     * Kotlin runs initializers in declaration order, so this runs before any of the child
     * components below are created.
     */
    init {
        connectConsumablesScope()
    }

    /**
     * This is a getter rather than an initializer because productListComponent is declared further
     * down. Reading it at construction time would find it not yet assigned.
     */
    override val productsState: StateFlow<ProductsState>
        get() = productListComponent.productsState

    /**
     * Availability follows the model's periodState. The navigation banner carries the warning text
     * loaded from resources.
     */
    override val orderAvailabilityComponent: OrderAvailabilityComponent =
        SimpleOrderAvailabilityComponent(
            componentContext = childContext("Availability"),
            availabilityStateFlow = orderInteractor.model.mapState { it.periodState },
            onErrorNavigate = { open -> OrderAvailabilityBanners.available(
                open,
                getString(Res.string.features_services_powers_ncp__order_will_be_removed_on_undoing)
            ) }
        )

    /**
     * Price and budgets are two separate projections of the same model, so both update together on
     * each model emission.
     */
    override val priceAndBudgetsComponent: PriceAndBudgetsComponent =
        SimplePriceAndBudgetsComponent(
            componentContext = childContext("PriceAndBudgets"),
            priceAndServicesFlow = orderInteractor.model.mapState { it.price },
            budgetsFlow = orderInteractor.model.mapState { it.budgets }
        )

    /**
     * Quantities can be edited only while the model reports the order period as open. The catalog,
     * quantity updates and paging all go through the interactor.
     */
    override val productListComponent: ProductListComponent = DefaultProductListComponent(
        componentContext = childContext("ProductList"),
        pagedCatalog = orderInteractor.pagedCatalog,
        loadCatalog = orderInteractor::loadCatalog,
        updateProductQuantity = orderInteractor::updateProductQuantity,
        analytics = analytics,
        budgetId = budgetId,
        isAutoOrder = true,
        orderType = autoOrderType,
        isOrderModifyAvailable = orderInteractor.model.mapState { it.isPeriodOpen },
        searchQuery = searchQuery,
        onResetSearchClick = onResetSearchClick,
        onResetFiltersClick = { },
        onProductClick = onPhotoZoomInClick,
        onError = onError,
        onLoadNewPortion = { orderInteractor.appendCatalog() }
    )

    /**
     * Approval is enabled from the model's canConfirm flag. onConfirmed launches a coroutine in
     * this component's scope because building the message calls suspend getString.
     */
    override val bottomBarComponent: ApproveOrderActionComponent =
        DefaultApproveOrderActionComponent(
            componentContext = childContext("BottomBar"),
            onApproveAction = { orderInteractor.confirmChanges(autoOrderType.orderId) },
            orderPeriodStateFlow = orderInteractor.model.mapState { it.periodState },
            canApproveFlow = orderInteractor.model.mapState { it.canConfirm },
            logOrderConfirmation = ::logOrderConfirmation,
            onConfirm = onConfirm,
            onConfirmed = { launch { onConfirmed(getConfirmedMessage()) } },
            onError = onError
        )

    /**
     * The intent type is Nothing, so this can never be called with a value.
     */
    override fun handleIntent(intent: Nothing) = Unit

    /**
     * Only the product list is reloaded. The order model itself is not reloaded here.
     */
    override fun reload() {
        productListComponent.reload()
    }

    init {
        // isOneTime limits this to the first start, so a stop and restart does not launch
        // duplicate collectors or a second load.
        lifecycle.doOnStart(isOneTime = true) {
            // supervisorScope keeps a failure in one child from cancelling its siblings. A failed
            // analytics call therefore does not stop model collection.
            launch { supervisorScope {
                launch { subscribeToModel() }
                launch { loadModel() }
                launch { logOrderLoad() }
            } }
        }
    }
    /**
     * collectLatest cancels handling of the previous emission when a new model arrives. The banner
     * is set only when the period is Open and prohibitedBudgetExcess is true. For example, Open
     * with excess gives a banner with that period's endDate, while Open without excess or any
     * other period state gives null, which clears the banner.
     */
    private suspend fun subscribeToModel() = orderInteractor.model.collectLatest { model ->
        val budgetExceedBanner = model.periodState.takeIf {
            it is OrderPeriodState.Open && model.prohibitedBudgetExcess
        }?.let {
            // The cast holds because takeIf passes only Open values through.
            EditAndApproveAutoOrderBanners.orderWillBeClosedAndDeleted((it as OrderPeriodState.Open).endDate)
        }
        updateState { it.copy(budgetExceedBanner = budgetExceedBanner) }
    }

    private suspend fun logOrderLoad() {
        // Suspends until the catalog first has at least one item. If it never gets one, the load
        // event is never sent.
        orderInteractor.pagedCatalog.first { it.items.isNotEmpty() }
        analytics.orderLoaded()
    }

    private fun logOrderConfirmation() {
        launch {
            // Takes one snapshot of the catalog and maps each plu to its basket quantity. A null
            // or empty catalog gives an empty map, and with a duplicate plu the last item's
            // quantity wins.
            val orderProductMap = orderInteractor.pagedCatalog.firstOrNull()?.items.orEmpty().associate {
                it.plu to it.quantityInBasket
            }
            analytics.approveAutoOrderButtonClick(orderProductMap)
        }
    }

    /**
     * The snackbar's single action uses the second string as its label and does nothing when
     * pressed.
     */
    private suspend fun getConfirmedMessage(): BaseMessage {
        val lopText = getString(Res.string.features_services_powers_ncp__changes_are_saved)
        val lipText = getString(Res.string.features_services_powers_ncp__cart_complete_action)
        return SnackbarMessage(
            text = lopText,
            auraMessageVisualsActions = AuraMessageVisualsActions(listOf(lipText to {}))
        )
    }

    private suspend fun loadModel() {
        // runCatching also catches CancellationException, which is why the failure branch checks
        // for it.
        runCatching {
            orderInteractor.loadModel()
        }.onFailure { error ->
            Logger.e("", error)
            // Cancellation of this coroutine must not be swallowed
            if (error is CancellationException) coroutineContext.ensureActive()
            // Reached for ordinary failures. It is also reached for a CancellationException thrown
            // while this coroutine is still active, since ensureActive throws only when this
            // coroutine itself is cancelled.
            onError(error)
        }
    }
}
