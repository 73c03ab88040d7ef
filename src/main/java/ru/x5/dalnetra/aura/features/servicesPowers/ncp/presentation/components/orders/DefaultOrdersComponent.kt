/*
 * Shows a paged list of orders, with an optional store selector in front of it. On the first start
 * the component checks whether store selection is available. If it is, the selector slot is
 * activated and the state becomes Data with the list hidden. Otherwise it refreshes the pager and
 * starts collecting its flow. The selector's callbacks either hide the list, start that same
 * refresh-and-collect pair, or leave the screen. The mutable `orders` field is shared by the
 * pager's fetchPage, processOutput and getResult lambdas, so every pager emission carries the
 * whole list loaded so far. subscribeOnOrders turns each emission into a Loading, Error, Empty or
 * Data state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.OrdersComponent.Route
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.OrdersComponent.State
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.OrdersComponent.Intent
import androidx.compose.runtime.toMutableStateList
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CommercialNetwork
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Order
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.OrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.OrdersComponentAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrderStatus
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.mapper.UiOrderMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.DefaultStoreSelectorCardComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.StoreSelectorCardComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * The initial state is Loading, so the screen shows progress until the start logic or the pager
 * moves it on.
 */
class DefaultOrdersComponent(
    componentContext: ComponentContext,
    onRoute: (OrdersComponent.Route) -> Unit,
    override val title: String,
) : DefaultBaseScreenComponent<OrdersComponent.Intent, OrdersComponent.State, NoEffect, OrdersComponent.Route>(
    componentContext,
    OrdersComponent.State.Loading,
    onRoute,
), OrdersComponent {

    init {
        // Kotlin runs init blocks and property initializers in textual order, so this call comes
        // before the analytics property below, which is injected from `scope`.
        connectConsumablesScope()
    }

    private val orderRepository: OrderRepository by inject()
    private val storeRepository: StoreRepository by inject()
    /**
     * Unlike the other dependencies, analytics is resolved from the component's scope rather than
     * through plain inject().
     */
    private val analytics: OrdersComponentAnalytics by scope.inject()
    private val storeInfoStorage: StoreInfoStorage by inject()

    /**
     * The slot is activated only in the start block, when store selection is available; nothing
     * here dismisses it.
     */
    private val storeSelectorNavigation = SlotNavigation<StoreSelectorConfig>()

    /**
     * With handleBackButton = false, the slot does not take the back press. The callbacks passed
     * to the selector, in order, show Data with the list hidden, start loading orders, and route
     * to Leave.
     */
    override val storeSelectorSlot: Value<ChildSlot<*, StoreSelectorCardComponent>> = childSlot(
        source = storeSelectorNavigation,
        serializer = StoreSelectorConfig.serializer(),
        key = "StoreSelectorChildSlot",
        handleBackButton = false,
    ) { _, componentContext ->
        DefaultStoreSelectorCardComponent(
            componentContext,
            null,
            null,
            { updateState { State.Data(isOrdersListShown = false) } },
            {
                // This is the same refresh-then-collect pair that the start block runs when no
                // selector is needed, so loading begins only once this callback fires.
                fetchOrders()
                subscribeOnOrders()
            },
            { route(Route.Leave) },
        )
    }

    /**
     * Passed to eagerlyExclusive in subscribeOnOrders, so every call to subscribeOnOrders launches
     * through this one reference.
     */
    private val ordersSubscriptionJobRef: JobReference<Job> = jobReference()

    /**
     * Holds the accumulated orders across pages. It is cleared or replaced on refresh and extended
     * on append.
     */
    private var orders: List<Order> = listOf()

    /**
     * fetchPage empties `orders` on refresh before it requests the page. processOutput then
     * replaces the list on refresh or concatenates onto it on append. Example: a refresh returns
     * 20 orders, so `orders` has 20; the next append returns 20 more, so it has 40. getResult
     * returns all 40. Because firstPageNumber is 1, the first refresh asks the repository for page
     * 1.
     */
    private val pager = PagePager(
        fetchPage = { size, page, isRefresh, _: Unit? ->
            if (isRefresh) orders = listOf()
            val ordersPage = orderRepository.fetchOrdersPage(page = page, pageSize = size)
            Page(
                next = ordersPage.next,
                previous = ordersPage.previous,
                items = ordersPage.orders,
            )
        },
        processInput = { mainOrders, _ -> mainOrders },
        processOutput = { pageItems, isRefreshing ->
            orders = when (isRefreshing) {
                true -> pageItems
                false -> orders + pageItems
            }
        },
        getResult = { orders },
        firstPageNumber = 1,
    )

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Passing true to doOnStart makes the block run only on the first start, not on later
        // restarts of the lifecycle.
        lifecycle.doOnStart(true) {
            launch {
                // When a selector is shown, loading orders is deferred until the selector's load
                // callback fires.
                if (storeRepository.isStoreSelectionAvailable()) {
                    storeSelectorNavigation.activate(StoreSelectorConfig)
                    updateState { State.Data(isOrdersListShown = false) }
                } else {
                    fetchOrders()
                    subscribeOnOrders()
                }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // Appending uses the same page size of 20 as a refresh.
            Intent.Append -> fetchNext()
            is Intent.BackClick -> route(Route.Back)
            is Intent.LeaveClick -> route(Route.Leave)
            is Intent.OrderClick -> handleOrderClick(intent)
            is Intent.RetryClick -> fetchOrders()
        }
    }

    /**
     * The error handler's snackbar is shown in a coroutine, and hideSnackbar runs when it is
     * dismissed.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorSnackbar(
                onDismiss = ::hideSnackbar,
            )
        }
    }

    private fun subscribeOnOrders() {
        launch(eagerlyExclusive(ordersSubscriptionJobRef)) {
            // The banner flag is read once per subscription, so it changes only when
            // subscribeOnOrders runs again.
            val showInfoBanner = showInfoBanner()
            pager.flow.collect { page ->
                when (val event = page.event) {
                    is PagingEvent.Prepend -> {}
                    is PagingEvent.Append -> updateState {
                        // An Append event builds Data from whatever items are present, whatever
                        // its load state, so the already loaded list stays on screen during
                        // paging.
                        State.Data(
                            isOrdersListShown = true,
                            orders = PagingUiState(
                                event = event,
                                items = page.items
                                    .map { order -> UiOrderMapper(order) }
                                    .toMutableStateList(),
                            ),
                            showInfoBanner = showInfoBanner,
                        )
                    }

                    is PagingEvent.Refresh -> when (val status = event.loadState) {
                        is PagingLoadState.Error -> {
                            // The Error state is set first. The throwable goes to errorHandler
                            // only if it is non-null and is an Exception.
                            updateState { State.Error }
                            (status.error?.throwable as? Exception)?.let { loadError ->
                                errorHandler(loadError)
                            }
                        }

                        is PagingLoadState.Loading -> updateState {
                            // A refresh in progress replaces the whole screen with Loading,
                            // including any list shown before.
                            State.Loading
                        }

                        is PagingLoadState.Success -> updateState {
                            when {
                                // A successful refresh with no items shows Empty, which still
                                // carries the banner flag.
                                page.items.isEmpty() ->
                                    State.Empty(showInfoBanner)
                                else ->
                                    State.Data(
                                        isOrdersListShown = true,
                                        orders = PagingUiState(
                                            event = page.event,
                                            items = page.items
                                                .map { order -> UiOrderMapper(order) }
                                                .toMutableStateList(),
                                        ),
                                        showInfoBanner = showInfoBanner,
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun fetchNext() {
        launch {
            pager.append(20, null)
        }
    }

    private fun handleOrderClick(intent: Intent.OrderClick) = intent.run {
        // Orders with either rejected status are ignored: there is no analytics event and no
        // navigation.
        if (status != UiOrderStatus.REJECTED_BY_SM &&
            status != UiOrderStatus.REJECTED_BY_TM
        ) {

            analytics.ordersClick(number)
            route(Route.OrderDetails(id, number))
        }
    }

    private fun fetchOrders() {
        launch {
            // Loading is set before the refresh starts, so a retry from the Error state shows
            // progress at once.
            updateState { State.Loading }
            pager.refresh(20, null)
        }
    }

    // The info banner is shown only for stores of the TSX and TS5 networks.
    private suspend fun showInfoBanner(): Boolean {
        // If store info is missing, or it has no commercial network code, this returns false.
        return when (storeInfoStorage.get()?.commercialNetwork?.let { CommercialNetwork.fromCode(it) }) {
            CommercialNetwork.TSX,
            CommercialNetwork.TS5 -> true
            else -> false
        }
    }

    /**
     * A single config object means the slot either holds the selector or is empty. Its serializer
     * lets the slot state be saved and restored.
     */
    @Serializable
    private data object StoreSelectorConfig
}
