/*
 * Loads one order's details, shows them, and lets the user approve or reject the order. Details
 * are fetched on the first start, and the state moves from Loading to either Content or Error.
 * Approve goes straight to the repository. Reject first opens a comment bottom sheet, and the
 * rejection is sent only when the sheet hands back a comment. Both actions run through
 * handleOrderAction, which needs Content state, shows a loading flag, then routes back with a
 * success snackbar or shows an error snackbar. Every repository call uses the given sapId, falling
 * back to the stored store info's sapCode and then to an empty string.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__ok
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_processed

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.OrderRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.CommentBottomSheetComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.CommentBottomSheetConfig
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.DefaultCommentBottomSheetComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination.CoordinationAnalytics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.mapper.UiOrderDetailsMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

@Suppress("unused")
internal class DefaultOrderDetailsComponent(
    componentContext: ComponentContext,
    private val orderId: String,
    private val sapId: String?,
    private val canProcess: Boolean,
    override val orderNumber: String,
    onRoute: (OrderDetailsComponent.Route) -> Unit
) : DefaultBaseScreenComponent<OrderDetailsComponent.Intent, OrderDetailsComponent.State, NoEffect, OrderDetailsComponent.Route>(
    componentContext = componentContext,
    initialState = OrderDetailsComponent.State.Loading,
    onRoute = onRoute
), OrderDetailsComponent {

    /**
     * These dependencies are resolved lazily through Koin, on first access rather than at
     * construction.
     */
    private val orderRepository: OrderRepository by inject()
    private val storeInfoStorage: StoreInfoStorage by inject()
    private val analytics: OrderDetailsAnalytics by inject()
    private val analyticsCoordination: CoordinationAnalytics by inject()

    /**
     * Drives the commentBottomSheet slot, which holds at most one sheet at a time.
     */
    private val commentBottomSheetNavigation = SlotNavigation<CommentBottomSheetConfig>()

    /**
     * connectCapexScope runs before analytics is first read on the next line. isOneTime makes the
     * fetch happen only on the first start, not each time the component starts again.
     */
    init {
        connectCapexScope()
        setupLifecycleAnalyticEvents(analytics)
        doOnStart(isOneTime = true) { fetchOrderDetails() }
    }

    /**
     * The slot is saved and restored through the config serializer under this key, and the back
     * button dismisses it. The sheet's reject callback starts the rejection request, and its
     * dismiss callback clears the slot.
     */
    override val commentBottomSheet: Value<ChildSlot<*, CommentBottomSheetComponent>> = childSlot(
        source = commentBottomSheetNavigation,
        serializer = CommentBottomSheetConfig.serializer(),
        key = "CommentBottomSheet",
        handleBackButton = true
    ) { _, childComponentContext ->
        DefaultCommentBottomSheetComponent(
            componentContext = childComponentContext,
            onCommentReject = { comment -> handleRejectionResult(comment) },
            onDismiss = { commentBottomSheetNavigation.dismiss() }
        )
    }

    override fun handleIntent(intent: OrderDetailsComponent.Intent) {
        when (intent) {
            is OrderDetailsComponent.Intent.ProductClick -> {
                // The click is reported to analytics before navigating.
                analytics.productClick(intent.plu)
                route(
                    OrderDetailsComponent.Route.ProductDetails(
                        itemName = intent.name,
                        categoryId = intent.categoryId,
                        id = intent.id,
                        plu = intent.plu,
                        sapId = sapId
                    )
                )
            }

            OrderDetailsComponent.Intent.BackClick -> route(OrderDetailsComponent.Route.Back)

            // Retry reruns the full fetch, so the screen goes back to Loading first.
            OrderDetailsComponent.Intent.RetryClick -> fetchOrderDetails()

            OrderDetailsComponent.Intent.ApproveClick -> handleApproveClick()

            // Reject does not call the repository here; the request is sent once the sheet returns
            // a comment through handleRejectionResult.
            OrderDetailsComponent.Intent.RejectClick -> openCommentBottomSheet()
        }
    }

    private fun fetchOrderDetails() {
        launch {
            updateState { OrderDetailsComponent.State.Loading }
            // Failures are logged; cancellation is rethrown if the coroutine is no longer active
            val result = try {
                Result.success(
                    orderRepository.fetchDetails(
                        orderId = orderId,
                        sapId = sapId ?: storeInfoStorage.get()?.sapCode.orEmpty()
                    )
                )
            } catch (e: Throwable) {
                // Any Throwable is logged. For a CancellationException, ensureActive rethrows if
                // this coroutine itself was cancelled. A cancellation raised while the coroutine
                // is still active becomes an ordinary failure instead.
                Logger.e(messageString = "", throwable = e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            result.onFailure { error ->
                updateState { OrderDetailsComponent.State.Error }
                (error as? Exception)?.let { errorHandler(it) }
            }.onSuccess { order ->
                val uiOrder = UiOrderDetailsMapper.invoke(order)

                updateState {
                    OrderDetailsComponent.State.Content(
                        order = UiOrderDetailsMapper.invoke(order),
                        bottomBarVisible = canProcess && uiOrder.status == UiOrderStatus.NOT_PROCESSED
                    )
                }
                // Analytics gets the domain order's fields, not the mapped UI model.
                analytics.contentReady(
                    number = order.number,
                    status = order.status,
                    createdAt = order.createdAt
                )
            }
        }
    }

    /**
     * Approves only this order, passed as a one-element list.
     */
    private fun handleApproveClick() {
        handleOrderAction(
            analyticsAction = { analyticsCoordination.approveClick() },
            repositoryAction = {
                orderRepository.approve(sapId ?: storeInfoStorage.get()?.sapCode.orEmpty(), listOf(orderId))
            }
        )
    }

    private fun openCommentBottomSheet() {
        commentBottomSheetNavigation.activate(CommentBottomSheetConfig)
    }

    /**
     * Invoked by the bottom sheet with the comment the user entered.
     */
    private fun handleRejectionResult(comment: String) {
        handleOrderAction(
            analyticsAction = { analyticsCoordination.rejectClick() },
            repositoryAction = {
                orderRepository.reject(sapId ?: storeInfoStorage.get()?.sapCode.orEmpty(), listOf(orderId), comment)
            }
        )
    }

    private fun handleOrderAction(
        analyticsAction: () -> Unit,
        repositoryAction: suspend () -> Unit
    ) {
        // Captures the current Content before launching; in Loading or Error nothing happens and
        // no analytics fire. Later updates copy from this snapshot, so any state change made
        // meanwhile is overwritten.
        val contentState = state.value as? OrderDetailsComponent.State.Content ?: return

        launch {
            analyticsAction()
            // isLoading stays true while the repository request runs and is reset on both
            // outcomes.
            updateState { contentState.copy(isLoading = true) }
            // Failures are logged; cancellation is rethrown if the coroutine is no longer active
            val result = try {
                repositoryAction()
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e(messageString = "", throwable = e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            result.onFailure { exception ->
                updateState { contentState.copy(isLoading = false) }
                (exception as? Exception)?.let { errorHandler(it).showErrorSnackbar() }
            }.onSuccess {
                updateState { contentState.copy(isLoading = false) }
                // On success the screen leaves through BackProcessed, carrying a success snackbar
                // whose OK button calls hideSnackbar.
                route(
                    OrderDetailsComponent.Route.BackProcessed(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.SUCCESS,
                            title = getString(Res.string.features_sap_ncp_capex__order_processed),
                            buttons = listOf(
                                SnackbarProperties.Button(
                                    text = getString(Res.string.features_sap_ncp_capex__ok),
                                    onClick = ::hideSnackbar
                                )
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Logs with this class's tag, then shows an error snackbar from a coroutine that hides itself
     * on dismiss.
     */
    override fun onException(exception: Exception) {
        Logger.e(messageString = "onException", throwable = exception, tag = TAG)
        launch {
            errorHandler(exception).showErrorSnackbar(
                onDismiss = ::hideSnackbar
            )
        }
    }

    private companion object {
        /**
         * Used only as the log tag in onException.
         */
        private const val TAG = "DefaultOrderDetailsComponent"
    }
}
