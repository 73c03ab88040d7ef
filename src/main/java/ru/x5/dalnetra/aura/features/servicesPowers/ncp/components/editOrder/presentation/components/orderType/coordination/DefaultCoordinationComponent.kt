/*
 * Loads the orders of one budget and lets the user pick some of them, fetching budget info for
 * each new selection and then approving the chosen orders. The screen state moves from Loading to
 * Data, Empty or Error. A confirmed set of selected ids is copied into Data by a subscription that
 * starts after each successful non-empty load. A pending set holds the latest selection still
 * waiting on its info request, so quick checkbox toggles build on each other. A child availability
 * component reads the period state and asks this class to reload it, and shown failures go to a
 * snackbar.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__cart_complete_action
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__orders_coordinated_message_title

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.get

import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.DefaultOrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityBanners
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.UiStoreOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.mapper.UiStoreInfoMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model.mapper.UiStoreOrderMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CoordinationRepository
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * budgetId is passed to every repository call, and onRoute receives each navigation route produced
 * here.
 */
class DefaultCoordinationComponent(
    componentContext: ComponentContext,
    override val budgetCategoryName: String,
    private val budgetId: String,
    onRoute: (CoordinationComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<CoordinationComponent.Intent, CoordinationComponent.State, NoEffect, CoordinationComponent.Route>(
    componentContext = componentContext,
    initialState = CoordinationComponent.State.Loading,
    onRoute = onRoute,
), CoordinationComponent {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this call
        // runs before every property below, including the scope-based repository injection.
        connectConsumablesScope()
    }

    /**
     * Stays Absent until loadOrderPeriodState succeeds, and the child only gets a read-only view
     * of it.
     */
    private val periodState = MutableStateFlow<OrderPeriodState>(OrderPeriodState.Absent)

    /**
     * The child gets its own "Availability" context and reads periodState without being able to
     * change it.
     */
    override val orderAvailabilityComponent: OrderAvailabilityComponent = DefaultOrderAvailabilityComponent(
        componentContext = childContext("Availability"),
        periodState = periodState.asStateFlow(),
        loadOrderPeriodState = ::loadOrderPeriodState,
        availableBanner = { periodState -> OrderAvailabilityBanners.available(periodState, null) },
    )

    private val componentRepository by scope.inject<CoordinationRepository>()
    /**
     * Holds only confirmed selections: it is written only after fetchInfo succeeds for that exact
     * set.
     */
    private val selectedOrderIds = MutableStateFlow<Set<String>>(emptySet())
    private val analytics = CoordinationComponentAnalytics(get<NcpAnalytics>())

    /**
     * Reused by every call to subscribeOnSelectedOrders, which runs after each successful
     * non-empty fetch, retries included.
     */
    private var orderSelectionJob: JobReference<Job> = jobReference()

    // Latest requested selection whose store info request has not finished yet.
    private var pendingOrderIds: Set<String>? = null

    init {
        // isOneTime limits the first order fetch to the first start, so later starts do not reload
        // the list.
        lifecycle.doOnStart(isOneTime = true, ::onStart)
    }

    override fun handleIntent(intent: CoordinationComponent.Intent) {
        when (intent) {
            CoordinationComponent.Intent.BackClick -> {
                route(CoordinationComponent.Route.Back)
            }
            CoordinationComponent.Intent.LeaveClick -> {
                route(CoordinationComponent.Route.Leave)
            }
            CoordinationComponent.Intent.RetryClick -> {
                // Refetches the whole list and puts the screen back to Loading first.
                fetchOrders()
            }
            CoordinationComponent.Intent.RequestOrdersClick -> {
                onRequestOrdersClick()
            }
            CoordinationComponent.Intent.ClearSelectionClick -> {
                onClearSelectionClick()
            }
            CoordinationComponent.Intent.SelectAllClick -> {
                onSelectAllClick()
            }
            is CoordinationComponent.Intent.OrderCheckedChange -> {
                onOrderCheckedChange(intent)
            }
            is CoordinationComponent.Intent.OrderClicked -> {
                onOrderClicked(intent.order)
            }
        }
    }

    private fun onOrderClicked(order: UiStoreOrder) {
        analytics.ordersClick(order.number)
        route(
            CoordinationComponent.Route.OrderDetail(
                sapId = order.sapId,
                orderNumber = order.number,
                orderId = order.id,
            )
        )
    }

    private fun onRequestOrdersClick() {
        // Snapshot of the confirmed ids only, so a toggle whose info request is still running is
        // not approved.
        val orderIds = selectedOrderIds.value.toList()
        analytics.requestOrdersClicked(orderIds)
        launch {
            runCatchingCancellable {
                // Inside the catch block, so an exception here is also handled; if the state is
                // not Data, a default Data is created.
                updateDataStateFallback { prev -> prev.copy(isLoading = true) }
                componentRepository.approveOrders(budgetId, orderIds)
            }.onFailure { error ->
                updateDataStateFallback { prev -> prev.copy(isLoading = false) }
                // Errors that are not Exceptions are logged by runCatchingCancellable but not
                // shown to the user.
                if (error is Exception) {
                    onException(error)
                }
            }.onSuccess {
                updateDataStateFallback { prev -> prev.copy(isLoading = false) }
                val title = getString(Res.string.features_services_powers_ncp__orders_coordinated_message_title)
                val action = getString(Res.string.features_services_powers_ncp__cart_complete_action)
                val actions = AuraMessageVisualsActions(
                    listOf(
                        action to {},
                    ),
                )
                // The completion snackbar goes out with the route instead of being shown by this
                // screen.
                route(CoordinationComponent.Route.Complete(SnackbarMessage(title, actions = actions)))
            }
        }
    }

    private fun onSelectAllClick() {
        // Does nothing unless the screen is showing loaded orders.
        val orders = (state.value as? CoordinationComponent.State.Data)?.orders ?: return
        analytics.onSelectAllClick(orders.map { order -> order.number })
        val orderIds = orders.map(UiStoreOrder::id).toSet()
        onSelectedOrdersChanged(orderIds)
    }

    private fun onClearSelectionClick() {
        val orders = (state.value as? CoordinationComponent.State.Data)?.orders ?: return
        // Analytics gets the numbers of all shown orders, not only the selected ones.
        analytics.onClearSelectionClick(orders.map { order -> order.number })
        onSelectedOrdersChanged(emptySet())
    }

    private fun onOrderCheckedChange(intent: CoordinationComponent.Intent.OrderCheckedChange) {
        // Builds on the pending set so quick toggles add up: confirmed {}, check A gives pending
        // {A}, and checking B before A's request ends asks for {A,B}, not {B}.
        val currentOrderIds = pendingOrderIds ?: selectedOrderIds.value
        if (intent.isChecked) {
            onSelectedOrdersChanged(currentOrderIds + intent.orderId)
        } else {
            onSelectedOrdersChanged(currentOrderIds - intent.orderId)
        }
        // Sent after the request starts, with the toggled id and its new state.
        analytics.checkBoxClicked(intent.orderId, intent.isChecked)
    }

    internal fun onStart() {
        fetchOrders()
    }

    private fun fetchOrders() {
        launch {
            // Replaces any Data; selectedOrderIds itself is not reset, so a reload keeps the
            // earlier selection.
            updateState { CoordinationComponent.State.Loading }
            runCatchingCancellable { componentRepository.fetchOrders(budgetId) }
                .onFailure {
                    updateState { CoordinationComponent.State.Error }
                }
                .onSuccess { orders ->
                    when {
                        orders.isEmpty() -> {
                            // The selection subscription is not started for an empty list.
                            updateState { CoordinationComponent.State.Empty }
                        }
                        else -> {
                            // The state is Loading here, so the fallback builds a fresh Data() and
                            // only orders is set; the other fields keep Data's defaults.
                            updateDataStateFallback {
                                it.copy(orders = orders.map(UiStoreOrderMapper::invoke))
                            }
                            // Started after Data exists, so the mirrored selection lands in the
                            // loaded state.
                            subscribeOnSelectedOrders()
                        }
                    }
                }
        }
    }

    private fun onSelectedOrdersChanged(orderIds: Set<String>) {
        // Set right away, before the coroutine runs, so the next checkbox change already sees this
        // selection.
        pendingOrderIds = orderIds
        launch {
            runCatchingCancellable {
                updateDataStateFallback { prev -> prev.copy(isLoading = true) }
                componentRepository.fetchInfo(budgetId, orderIds.toList())
            }.onFailure { error ->
                if (pendingOrderIds == orderIds) pendingOrderIds = null
                updateDataStateFallback { prev -> prev.copy(isLoading = false) }
                if (error is Exception) {
                    onException(error)
                }
            }.onSuccess { storeInfo ->
                if (pendingOrderIds == orderIds) pendingOrderIds = null
                // Each request runs in its own coroutine, so whichever succeeds last sets the
                // confirmed selection; the subscription copies it into the state.
                selectedOrderIds.value = orderIds
                // Controls are visible only when at least one order is selected, and the budget
                // comes from this request's store info.
                updateDataStateFallback { prev ->
                    prev.copy(
                        isLoading = false,
                        isControlsVisible = orderIds.isNotEmpty(),
                        budget = UiStoreInfoMapper(storeInfo),
                    )
                }
            }
        }
    }

    private fun subscribeOnSelectedOrders() {
        // A StateFlow gives its current value at once, so Data gets the selection right away and
        // keeps tracking it while the coroutine lives.
        launch(eagerlyExclusive(job = orderSelectionJob)) {
            selectedOrderIds.collect { orderIds ->
                updateDataStateFallback { prev -> prev.copy(selectedOrderIds = orderIds) }
            }
        }
    }

    /**
     * If the state is Loading, Error or Empty, the update is applied to a default Data(), so any
     * call switches the screen to Data.
     */
    private fun updateDataStateFallback(
        update: (CoordinationComponent.State.Data) -> CoordinationComponent.State.Data,
    ) {
        updateState { oldState ->
            val newState = update(oldState as? CoordinationComponent.State.Data ?: CoordinationComponent.State.Data())
            newState
        }
    }

    private suspend fun loadOrderPeriodState() {
        // On failure periodState keeps its last value, and the child sees no change.
        runCatchingCancellable { periodState.value = componentRepository.getOrderPeriodState(budgetId) }
            .onFailure { error ->
                if (error is Exception) {
                    onException(error)
                }
            }
    }

    /**
     * The error is mapped and shown as a snackbar in its own coroutine, and dismissing it hides
     * the snackbar.
     */
    override fun onException(exception: Exception) {
        launch {
            val error = errorHandler(exception)
            error.showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }
}

// Logs the failure and rethrows cancellation only when the calling coroutine itself is cancelled.
private suspend inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
    try {
        // The function is inline, so a block passed from a suspend caller may itself suspend.
        Result.success(block())
    } catch (throwable: Throwable) {
        // Every caught throwable is logged, cancellation included.
        Logger.e("", throwable)
        if (throwable is CancellationException) {
            // Throws if the caller's own job was cancelled, so real cancellation still spreads; a
            // cancellation exception from the block while the caller is active becomes a failure.
            coroutineContext.ensureActive()
        }
        // Errors end up here as well, so callers have to filter by type, as the checks for
        // Exception above do.
        Result.failure(throwable)
    }
