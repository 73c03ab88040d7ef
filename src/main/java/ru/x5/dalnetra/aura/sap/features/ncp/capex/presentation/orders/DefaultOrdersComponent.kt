/*
 * Runs an orders list screen: it loads orders page by page from a repository, turns paging events
 * into Loading, Error, Empty or Content states, and turns user intents into routes or fetches. On
 * the first start it subscribes to the child filters component, where every filters emission
 * triggers fetchOrders, and to the repository's orders flow, whose Refresh and Append events
 * rebuild the displayed list. Retry clicks and a just-created order refetch with the current
 * filter value through retryFetchOrders, which goes through the shared refreshOrdersJob reference.
 * Order props are always built from the filter ordering and statuses plus the stored SAP code.
 * Exceptions routed to onException are logged and shown as an error snackbar.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__application_sent_for_approval
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__applications_sent_for_approval
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__ok
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__update_screen_to_see_it
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__update_screen_to_see_them
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import androidx.compose.runtime.toMutableStateList
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderPagerProps
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.OrderRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.OrdersComponent.Income
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.OrdersComponent.Intent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.OrdersComponent.Route
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.OrdersComponent.State
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.DefaultOrdersFiltersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.OrdersFiltersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.UiOrdersFilters
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.mapper.UiOrdersOrderingTypeDomainMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.mapper.UiOrderStatusDomainMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.mapper.UiOrderMapper
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch

/**
 * The screen starts in State.Loading and stays there until the first Refresh event arrives from
 * the repository.
 */
class DefaultOrdersComponent(
    componentContext: ComponentContext,
    onRoute: (OrdersComponent.Route) -> Unit
) :
    DefaultBaseScreenComponent<OrdersComponent.Intent, OrdersComponent.State, NoEffect, OrdersComponent.Route>(
        componentContext,
        OrdersComponent.State.Loading,
        onRoute
    ),
    OrdersComponent {

    private val orderRepository by inject<OrderRepository>()
    private val storeInfoStorage by inject<StoreInfoStorage>()
    private val analytics: OrdersAnalytics by inject()

    /**
     * Kept for the component's lifetime so that every retryFetchOrders launch is passed to
     * eagerlyExclusive with the same reference; fetches started by filter emissions do not use it.
     */
    private val refreshOrdersJob: JobReference<Job> = jobReference()

    /**
     * Its filters value is read when appending and retrying, and its flow drives refreshes, so the
     * list always follows the filters held by this child.
     */
    override val filtersComponent: OrdersFiltersComponent =
        DefaultOrdersFiltersComponent(childContext("OrdersFilters"))

    init {
        connectCapexScope()
        setupLifecycleAnalyticEvents(analytics)

        // isOneTime keeps both subscriptions from being created again when the lifecycle restarts,
        // which would otherwise collect the same flows twice and duplicate fetches.
        doOnStart(isOneTime = true) {
            subscribeFilter()
            subscribeOrders()
        }
    }

    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultOrdersComponent")
        // errorHandler is called inside a coroutine, and the snackbar it produces is hidden
        // through this component's hideSnackbar when dismissed.
        launch {
            val error = errorHandler(exception)
            error.showErrorSnackbar(onDismiss = this@DefaultOrdersComponent::hideSnackbar)
        }
    }

    override fun sendIncomingEvent(event: Income) {
        when (event) {
            is Income.OrderJustCreated -> onOrderJustCreated(event)
        }
    }

    /**
     * The refresh is started before the snackbar is built, so the list reloads while the success
     * message is shown. The two branches differ only in title and description: plural texts when
     * event.multiple is true, singular otherwise. In both, the OK button just hides the snackbar.
     */
    private fun onOrderJustCreated(event: Income.OrderJustCreated) {
        retryFetchOrders()

        // getString suspends to resolve resources, so the snackbar properties are built in a
        // coroutine.
        launch {
            val properties = if (event.multiple) {
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = getString(Res.string.features_sap_ncp_capex__applications_sent_for_approval),
                    description = getString(Res.string.features_sap_ncp_capex__update_screen_to_see_them),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getString(Res.string.features_sap_ncp_capex__ok),
                        ) { hideSnackbar() }
                    )
                )
            } else {
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = getString(Res.string.features_sap_ncp_capex__application_sent_for_approval),
                    description = getString(Res.string.features_sap_ncp_capex__update_screen_to_see_it),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getString(Res.string.features_sap_ncp_capex__ok),
                        ) { hideSnackbar() }
                    )
                )
            }

            showSnackbar(properties)
        }
    }

    private fun subscribeOrders() {
        launch {
            // Collection lasts as long as the component scope, so each emission replaces the
            // screen state according to its paging event.
            orderRepository.orders.collect { data ->
                when (val event = data.event) {
                    is PagingEvent.Refresh -> {
                        // Refresh events decide the whole screen state: Error and Loading discard
                        // any shown content, while Success shows either Empty or Content.
                        when (event.loadState) {
                            is PagingLoadState.Error -> {
                                updateState { State.Error }
                            }

                            PagingLoadState.Loading -> {
                                updateState { State.Loading }
                            }

                            is PagingLoadState.Success -> {
                                // A successful refresh with no items gives State.Empty instead of
                                // a Content state with an empty list.
                                if (data.items.isEmpty()) {
                                    updateState { State.Empty }
                                } else {
                                    // The fallback matters when the previous state was Loading or
                                    // Error: the new list is then placed into a default Content
                                    // instead of being dropped.
                                    updateStateFallback {
                                        it.copy(
                                            ordersPagingState = PagingUiState(
                                                event = event,
                                                items = data.items.map(UiOrderMapper::invoke).toMutableStateList()
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is PagingEvent.Append -> {
                        // Append rebuilds the UI list from all of data.items and does not add to
                        // the existing UI items. It does not check for emptiness and does not
                        // leave Content state.
                        updateStateFallback {
                            it.copy(
                                ordersPagingState = PagingUiState(
                                    event = event,
                                    items = data.items.map(UiOrderMapper::invoke).toMutableStateList()
                                )
                            )
                        }
                    }

                    is PagingEvent.Prepend -> Unit
                }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // Only routes back; no state changes here.
            Intent.BackClick -> route(Route.Back)
            Intent.RetryClick -> retryFetchOrders()

            is Intent.OrderClick -> {
                launch {
                    // sapId stays nullable here and is passed as it is to OrderDetails, unlike the
                    // fetch props, which turn a missing code into an empty string.
                    val sapId = storeInfoStorage.get()?.sapCode
                    route(
                        Route.OrderDetails(
                            id = intent.id,
                            number = intent.number,
                            sapId = sapId
                        )
                    )
                }
            }

            Intent.OrdersAppend -> {
                launch {
                    // The props come from the current filter value at click time, so the next page
                    // uses the same ordering and statuses as the last refresh, provided the
                    // filters have not changed since.
                    orderRepository.fetchNext(
                        OrderPagerProps(
                            ordering = UiOrdersOrderingTypeDomainMapper(filtersComponent.filters.value.ordering),
                            statuses = filtersComponent.filters.value.status.map(UiOrderStatusDomainMapper::invoke),
                            sapId = storeInfoStorage.get()?.sapCode.orEmpty()
                        )
                    )
                }
            }
        }
    }

    private fun subscribeFilter() {
        // Each emission is handled by fetchOrders in order within one collector, and
        // launchIn(this) ties that collection to the component's scope.
        filtersComponent.filters.onEach {
            fetchOrders(it)
        }.launchIn(this)
    }

    private fun retryFetchOrders() {
        // Reads filters.value at launch time instead of waiting for an emission, because retry and
        // order creation do not change the filters.
        this.launch(eagerlyExclusive(refreshOrdersJob)) {
            fetchOrders(filtersComponent.filters.value)
        }
    }

    /**
     * Results arrive through orderRepository.orders, not through a return value, so this function
     * only triggers the refresh. For example, ordering from filters plus two selected statuses
     * produce props with the mapped ordering, a two-item status list and the stored SAP code.
     */
    private suspend fun fetchOrders(filters: UiOrdersFilters) {
        try {
            orderRepository.refreshOrders(
                OrderPagerProps(
                    ordering = UiOrdersOrderingTypeDomainMapper(filters.ordering),
                    statuses = filters.status.map(UiOrderStatusDomainMapper::invoke),
                    sapId = storeInfoStorage.get()?.sapCode.orEmpty()
                )
            )
        } catch (t: Throwable) {
            // Non-cancellation failures end here, so a failed refresh does not reach onException;
            // any Error state must come from the orders flow.
            Logger.e("", t)
            // Failures are only logged; cancellation of the calling coroutine is still propagated
            if (t is CancellationException) coroutineContext.ensureActive()
        }
    }

    // Applies the update to the current Content state, or to an empty one if the screen isn't showing content yet
    private fun updateStateFallback(update: (State.Content) -> State.Content) {
        // The cast means any non-Content state, such as Loading, Error or Empty, is replaced by a
        // Content built from a fresh default instance.
        updateState {
            update(it as? State.Content ?: State.Content())
        }
    }
}
