/*
 * Drives a screen that lists orders for one chosen store and lets the user check some of them and
 * approve or reject them. Picking a store in the store selector slot resets the state to Loading
 * for that store and starts a refresh, and each filter emission also triggers a refresh. List
 * content comes only from the repository's paging stream, which `subscribeOrders` turns into the
 * Loading, Error, Empty or Content state. The checked ids live in a separate flow that a second
 * collector copies into Content, and every successful refresh empties that flow. Approve calls the
 * repository directly, while reject goes through a comment bottom sheet; both then refresh with
 * the current filters and show a success snackbar.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__coordination_order_approved
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__ok
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_processed

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderPagerProps
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.OrderRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.CommentBottomSheetComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.CommentBottomSheetConfig
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.DefaultCommentBottomSheetComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.DefaultOrdersFiltersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.OrdersFiltersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.UiOrdersFilters
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.mapper.UiOrdersOrderingTypeDomainMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrder
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.mapper.UiOrderMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Order
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import androidx.compose.runtime.toMutableStateList
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.mapper.UiOrderStatusDomainMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.DefaultStoreSelectorCardComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch

/**
 * The screen starts in Loading with no store, so `fetchOrders` returns early and `OrdersAppend` is
 * skipped until a store is picked in the selector card.
 */
class DefaultCoordinationComponent(
    componentContext: ComponentContext,
    onRoute: (CoordinationComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<CoordinationComponent.Intent, CoordinationComponent.State, NoEffect, CoordinationComponent.Route>(
    componentContext = componentContext,
    initialState = CoordinationComponent.State.Loading(selectedSapId = null),
    onRoute = onRoute
), CoordinationComponent {

    /**
     * Carries no data, so the store selector slot can only be shown or dismissed; it is activated
     * once, on first start.
     */
    @Serializable
    data object StoreSelectorConfig

    /**
     * `orderRepository` is the only source of order data: it fetches pages, approves and rejects,
     * and its `orders` stream feeds `subscribeOrders`.
     */
    private val orderRepository by inject<OrderRepository>()
    private val analytics by inject<CoordinationAnalytics>()

    /**
     * This job reference is handed to `eagerlyExclusive` when the selection collector is launched
     * in `subscribeOnSelectedOrders`.
     */
    private var ordersSelectionSubscriptionJob = jobReference()

    private val storeSelectorNavigation = SlotNavigation<StoreSelectorConfig>()
    private val commentBottomSheetNavigation = SlotNavigation<CommentBottomSheetConfig>()

    /**
     * Every fetch, append, approve refresh and reject refresh reads the current value of these
     * filters, and `subscribeOnFilter` refetches on each emission.
     */
    override val filtersComponent: OrdersFiltersComponent = DefaultOrdersFiltersComponent(
        componentContext = childContext(key = "CoordinationFilters"),
    )

    /**
     * `isMultiSelectable` is evaluated once, when the sheet child is created. For example, checked
     * ids {"A","B"} give true, while one id, no ids or a non-Content state give false. A confirmed
     * rejection calls `handleRejectionResult` with the entered comment.
     */
    override val commentBottomSheet: Value<ChildSlot<*, CommentBottomSheetComponent>> = childSlot(
        source = commentBottomSheetNavigation,
        serializer = CommentBottomSheetConfig.serializer(),
        handleBackButton = true,
        key = "CommentBottomSheet"
    ) { _, componentContext ->
        DefaultCommentBottomSheetComponent(
            componentContext = componentContext,
            onCommentReject = ::handleRejectionResult,
            onDismiss = { commentBottomSheetNavigation.dismiss() },
            isMultiSelectable = ((state.value as? CoordinationComponent.State.Content)?.selectedOrderIds?.size ?: 0) > 1
        )
    }

    /**
     * The selector sets Loading with the new sapId before refetching. Because `selectedSapId` is
     * read from state, `retryFetchOrders` then fetches for the newly chosen store.
     */
    override val storeSelectorSlot: Value<ChildSlot<StoreSelectorConfig, DefaultStoreSelectorCardComponent>> = childSlot(
        source = storeSelectorNavigation,
        serializer = StoreSelectorConfig.serializer(),
        handleBackButton = false,
        key = "StoreSelectorChildSlot"
    ) { _, componentContext ->
        DefaultStoreSelectorCardComponent(
            componentContext = componentContext,
            onStoreSelect = { sapStore ->
                updateState { CoordinationComponent.State.Loading(sapStore.sapId) }
                retryFetchOrders()
            },
        )
    }

    /**
     * The store id lives only in state, so every state built here carries it forward; that is why
     * Error, Loading, Empty and Content all receive `selectedSapId`.
     */
    private val selectedSapId get() = state.value.selectedSapId
    /**
     * Holds the ids of loaded orders with NOT_PROCESSED status and is rebuilt by `showOrders`. It
     * is the target of "select all" and the reference for `isAllOrdersSelected`; it is a plain
     * field, not observed.
     */
    private var ordersAwaitingApproval: Set<String> = emptySet()
    /**
     * This flow is the source of truth for checked ids. State only mirrors it, and the mirror is
     * written only while the state is Content.
     */
    private val selectedOrderIds = MutableStateFlow<Set<String>>(emptySet())

    init {
        connectCapexScope()
        setupLifecycleAnalyticEvents(analytics)

        // `isOneTime` keeps a later restart from adding duplicate collectors. Any fetch the filter
        // subscription triggers before a store is chosen returns early, because `selectedSapId` is
        // still null.
        lifecycle.doOnStart(isOneTime = true) {
            storeSelectorNavigation.activate(StoreSelectorConfig)
            subscribeOrders()
            subscribeOnSelectedOrders()
            subscribeOnFilter()
        }
    }

    override fun handleIntent(intent: CoordinationComponent.Intent) {
        when (intent) {
            is CoordinationComponent.Intent.BackClick -> route(CoordinationComponent.Route.Back)
            is CoordinationComponent.Intent.RetryClick -> retryFetchOrders()
            is CoordinationComponent.Intent.ClearSelectionClick -> onClearSelectionClick()
            is CoordinationComponent.Intent.SelectAllClick -> onSelectAllClick()
            is CoordinationComponent.Intent.OrderCheckChange -> onOrderCheckChange(intent)
            is CoordinationComponent.Intent.ApproveClick -> onApproveClick()
            is CoordinationComponent.Intent.RejectClick -> openCommentBottomSheet()
            is CoordinationComponent.Intent.OrdersAppend -> {
                // A next page is requested only once a store is chosen. Its props are built the
                // same way as in `fetchOrders`, so the appended page uses the same ordering and
                // statuses as the refresh.
                selectedSapId?.let { sapId ->
                    launch {
                        val filters = filtersComponent.filters.value
                        val props = OrderPagerProps(
                            ordering = UiOrdersOrderingTypeDomainMapper(filters.ordering),
                            statuses = filters.status.map { UiOrderStatusDomainMapper(it) },
                            sapId = sapId
                        )
                        // No return value is used here; new items reach the screen through
                        // `orderRepository.orders`, where an Append event goes to `showOrders`.
                        orderRepository.fetchNext(props = props)
                    }
                }
            }

            is CoordinationComponent.Intent.OrderClick ->
                route(CoordinationComponent.Route.OrderDetails(
                    id = intent.id,
                    number = intent.number,
                    sapId = selectedSapId
                ))
        }
    }

    /**
     * Works only from Content. `prevState` is captured before launching, so each later
     * `updateState` restores that snapshot with `isLoading` toggled, not any state that arrived in
     * between.
     */
    private fun onApproveClick() {
        val prevState = state.value as? CoordinationComponent.State.Content
            ?: return

        launch {
            analytics.approveClick()

            updateState { prevState.copy(isLoading = true) }
            val result = try {
                orderRepository.approve(
                    selectedSapId.orEmpty(),
                    selectedOrderIds.value.toList()
                )
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // Every throwable is caught. `ensureActive` rethrows only if this coroutine itself
                // is cancelled; otherwise a CancellationException is treated as an ordinary
                // failure.
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(throwable)
            }

            result.onFailure { failure ->
                updateState { prevState.copy(isLoading = false) }

                // Non-Exception throwables, or a null `errorHandler` result, end the coroutine
                // with no snackbar; the loading flag has already been cleared above.
                val errorData = (failure as? Exception)
                    ?.let { errorHandler(it) }
                    ?: return@launch

                errorData.showErrorSnackbar()
            }
            result.onSuccess {
                updateState { prevState.copy(isLoading = false) }
                val props = SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = getString(Res.string.features_sap_ncp_capex__coordination_order_approved),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getString(Res.string.features_sap_ncp_capex__ok),
                            onClick = { hideSnackbar() },
                        )
                    )
                )
                val filters = filtersComponent.filters.value
                // The success snackbar is shown only if the following refresh also succeeds, and
                // that refresh empties the selection before the callback runs.
                fetchOrders(filters) { showSnackbar(props) }
            }
        }
    }

    private fun openCommentBottomSheet() {
        commentBottomSheetNavigation.activate(CommentBottomSheetConfig)
    }

    /**
     * Unlike approve, success here does not reset `isLoading` itself. The flag goes back to false
     * only when `showOrders` builds a new Content, or when a refresh replaces the state.
     */
    private fun handleRejectionResult(comment: String = "") {
        val prevState = state.value as? CoordinationComponent.State.Content
            ?: return

        launch {
            analytics.rejectClick()

            updateState { prevState.copy(isLoading = true) }
            val result = try {
                // The store id and the checked ids are read at call time inside the coroutine, not
                // from `prevState`.
                orderRepository.reject(
                    selectedSapId.orEmpty(),
                    selectedOrderIds.value.toList(),
                    comment
                )
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(throwable)
            }

            result.onFailure { failure ->
                updateState { prevState.copy(isLoading = false) }

                val errorData = (failure as? Exception)
                    ?.let { errorHandler(it) }
                    ?: return@launch

                errorData.showErrorSnackbar()
            }
            result.onSuccess {
                val props = SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = getString(Res.string.features_sap_ncp_capex__order_processed),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getString(Res.string.features_sap_ncp_capex__ok),
                            onClick = { hideSnackbar() },
                        )
                    )
                )
                val filters = filtersComponent.filters.value
                fetchOrders(filters) { showSnackbar(props) }
            }
        }
    }

    /**
     * Adding an id that is already checked, or removing one that is absent, leaves the set equal.
     * A MutableStateFlow does not emit an equal value, so no state update follows.
     */
    private fun onOrderCheckChange(intent: CoordinationComponent.Intent.OrderCheckChange) {
        if (intent.isChecked) {
            selectedOrderIds.update { it + intent.id }
        } else {
            selectedOrderIds.update { it - intent.id }
        }
    }

    private fun onClearSelectionClick() {
        selectedOrderIds.value = emptySet()
    }

    /**
     * Example: with awaiting ids {"1","3"}, select all makes the selection {"1","3"} and
     * `isAllOrdersSelected` true. Unchecking "3" then gives {"1"} and false.
     */
    private fun onSelectAllClick() {
        selectedOrderIds.value = ordersAwaitingApproval
    }

    private fun subscribeOnSelectedOrders() {
        // In Loading, Error or Empty the update leaves the state unchanged. The flow still keeps
        // the ids, and `showOrders` copies them into the next Content.
        launch(eagerlyExclusive(ordersSelectionSubscriptionJob)) {
            selectedOrderIds.collect { selectedIds ->
                updateState {
                    (it as? CoordinationComponent.State.Content)?.copy(
                        selectedOrderIds = selectedIds,
                        isAllOrdersSelected = selectedIds == ordersAwaitingApproval,
                    ) ?: it
                }
            }
        }
    }

    /**
     * Each emitted filters value triggers a full refresh in the component's own scope; with no
     * store chosen, the refresh does nothing.
     */
    private fun subscribeOnFilter() {
        filtersComponent.filters
            .onEach { fetchOrders(it) }
            .launchIn(this)
    }

    /**
     * Prepend events are ignored. A successful refresh with no items becomes Empty; otherwise
     * refresh and append both rebuild Content from the whole item list.
     */
    private fun subscribeOrders() {
        launch {
            orderRepository.orders.collect { pagingState ->
                when (val event = pagingState.event) {
                    is PagingEvent.Prepend -> Unit
                    is PagingEvent.Refresh -> when (event.loadState) {
                        // A failed refresh replaces the content entirely; only the chosen store is
                        // kept.
                        is PagingLoadState.Error -> updateState { CoordinationComponent.State.Error(selectedSapId) }
                        // Loading replaces Content entirely, so the list and any `isLoading`
                        // overlay disappear until the refresh succeeds or fails.
                        PagingLoadState.Loading -> updateState { CoordinationComponent.State.Loading(selectedSapId) }
                        is PagingLoadState.Success ->
                            if (pagingState.items.isEmpty()) updateState { CoordinationComponent.State.Empty(selectedSapId) }
                            else showOrders(event, pagingState.items)
                    }
                    is PagingEvent.Append -> showOrders(event, pagingState.items)
                }
            }
        }
    }

    /**
     * "Select all" covers only the loaded orders that are not processed yet, so that set is rebuilt
     * from every page emitted before the state compares the selection with it.
     */
    private fun showOrders(event: PagingEvent, items: List<Order>) {
        // A fresh snapshot list is built on every emission, so earlier Content lists are never
        // mutated.
        val orders = items.map(UiOrderMapper::invoke).toMutableStateList()
        ordersAwaitingApproval = orders
            .filter { it.status == UiOrderStatus.NOT_PROCESSED }
            .map(UiOrder::id)
            .toSet()
        // Content is built from scratch here, which is what clears any `isLoading` left set by
        // approve or reject.
        updateState {
            CoordinationComponent.State.Content(
                ordersPagingState = PagingUiState(event, orders),
                selectedOrderIds = selectedOrderIds.value,
                isLoading = false,
                isAllOrdersSelected = selectedOrderIds.value == ordersAwaitingApproval,
                selectedSapId = selectedSapId,
            )
        }
    }

    /**
     * Used for retry and after a store is chosen. It launches a coroutine because `fetchOrders`
     * suspends.
     */
    private fun retryFetchOrders() {
        launch {
            val filters = filtersComponent.filters.value
            fetchOrders(filters)
        }
    }

    /**
     * `onSuccessResult` runs only after a successful refresh, and only after the selection has
     * been emptied.
     */
    private suspend fun fetchOrders(
        filters: UiOrdersFilters,
        onSuccessResult: () -> Unit = {}
    ) {
        // Without a chosen store nothing is fetched and the callback never runs.
        val sapId = selectedSapId ?: return
        // Failures are logged and swallowed; cancellation propagates only if this coroutine is cancelled
        val result = try {
            val props = OrderPagerProps(
                ordering = UiOrdersOrderingTypeDomainMapper(filters.ordering),
                statuses = filters.status.map { UiOrderStatusDomainMapper(it) },
                sapId = sapId
            )
            // The refreshed items are not taken from this call; they arrive as Refresh events in
            // `subscribeOrders`.
            orderRepository.refreshOrders(props = props)
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // Same rule as in approve: cancellation is rethrown only when this coroutine is no
            // longer active.
            if (throwable is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(throwable)
        }

        if (result.isSuccess) {
            // Emptying the selection keeps ids from the previous list from staying checked after
            // the list is reloaded.
            selectedOrderIds.value = emptySet()
            onSuccessResult()
        }
    }

    /**
     * The given snackbar is shown immediately, before the refresh; the refresh then empties the
     * selection if it succeeds.
     */
    override fun orderProcessed(snackbarProperties: SnackbarProperties) {
        showSnackbar(snackbarProperties)
        launch {
            val filters = filtersComponent.filters.value
            fetchOrders(filters)
        }
    }

    /**
     * Unhandled exceptions are logged and mapped by `errorHandler` into an error snackbar.
     * Dismissing that snackbar refetches with the current filters.
     */
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, tag = "DefaultCoordinationComponent")

        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(
                onDismiss = {
                    launch {
                        val filters = filtersComponent.filters.value
                        // The filters are read when the snackbar is dismissed, not when the error
                        // occurred.
                        fetchOrders(filters)
                    }
                }
            )
        }
    }
}
