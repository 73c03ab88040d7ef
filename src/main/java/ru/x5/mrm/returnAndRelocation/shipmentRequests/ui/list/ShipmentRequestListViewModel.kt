/*
 * Drives the shipment request list screen: each UI event is routed to a handler that posts
 * analytics, emits a navigation event or reloads the list. Loading fetches requests from the
 * interactor, stores them and publishes them newest first through the state manager. If loading
 * fails, an empty list state is posted and the error is rethrown with a retry action attached. If
 * authorization is needed, a reload callback is stored, the auth screen is opened, and
 * GkAuthSuccess replays the callback.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ShipmentConfig
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.ShipmentRequestsInteractor
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.ShipmentRequestsAnalyticEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model.ShipmentRequestListRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model.ShipmentRequestListUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model.ShipmentRequestListUIState

internal class ShipmentRequestListViewModel :
    BaseScreenViewModel<ShipmentRequestListUIEvent, ShipmentRequestListUIState,
            ShipmentRequestListRouteEvent, ShipmentRequestListStateManager>("REQUEST_LIST"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.RETURN_AND_RELOCATION) {

    private val interactor: ShipmentRequestsInteractor = scope.get()

    private val retailConfigProvider: RetailConfigProvider by lazy {
        this@ShipmentRequestListViewModel.scope.get()
    }
    /**
     * Read once at construction, which also resolves the lazily obtained config provider at that
     * point.
     */
    private val isWithoutReleased =
        retailConfigProvider.getConfig(ShipmentConfig::class).isWithoutReleased

    private var shipmentRequests: List<ShipmentRequest> = listOf()

    /**
     * Set only when the auth screen is requested and left in place afterwards; while null,
     * GkAuthSuccess does nothing.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun initStateManager(): ShipmentRequestListStateManager =
        scope.get()

    /**
     * The when has a branch for every event type, so each event reaches exactly one handler.
     */
    override fun handleUIEvent(event: ShipmentRequestListUIEvent) = when (event) {
        is ShipmentRequestListUIEvent.ShipmentRequestClick -> handleShipmentRequestClick(event)
        is ShipmentRequestListUIEvent.BackClick -> handleBackClick()
        is ShipmentRequestListUIEvent.Create -> handleCreate()
        is ShipmentRequestListUIEvent.Retry -> handleRetry()
        is ShipmentRequestListUIEvent.Init -> handleInit()
        is ShipmentRequestListUIEvent.Update -> handleUpdate(event.isShipmentRequestRelease)
        is ShipmentRequestListUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
    }

    private fun handleShipmentRequestClick(event: ShipmentRequestListUIEvent.ShipmentRequestClick) {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.ListScreenEvent.REQUEST_CLICK.eventName)
        postRouteEvent(ShipmentRequestListRouteEvent.Detail(event.id))
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleBackClick() {
        postRouteEvent(ShipmentRequestListRouteEvent.Back)
    }

    private fun handleInit() {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.ListScreenEvent.OPEN_SCREEN.eventName)
        loadShipmentRequests()
    }

    /**
     * isShipmentRequestRelease only decides whether a release snack bar follows a successful load;
     * the default false shows none.
     */
    private fun loadShipmentRequests(isShipmentRequestRelease: Boolean = false) {
        launchWithGKError(
            {
                // Replaces the shown list with an empty one, passing true as the second update
                // argument, before the error propagates.
                postUiState(stateManager.update(emptyList(), true))
                // Attach a retry action to the error before propagating it
                throw it.addAction {
                    // The retry repeats the same load with the same flag, so a retried
                    // Update(true) still shows the snack bar.
                    loadShipmentRequests(isShipmentRequestRelease)
                }
            },
            {
                // Captures the current flag so the reload after authorization behaves like the
                // interrupted one.
                afterAuthGkSuccess = { loadShipmentRequests(isShipmentRequestRelease) }
                postRouteEvent(ShipmentRequestListRouteEvent.GkAuthScreen)
            }
        ) {
            // The finally block turns the loading indicator off whether the fetch succeeds or
            // throws.
            try {
                postLoadingState(true)
                // Clears any earlier message so a stale error or snack bar does not linger during
                // the new load.
                postUiMessage(null)

                // Passes null when the config's isWithoutReleased is set and false otherwise.
                shipmentRequests = interactor.getShipmentRequests(
                    if (isWithoutReleased) null else false
                )

                // Orders by creationDateTime descending, so a request created later is listed
                // above an earlier one.
                postUiState(stateManager.update(
                    shipmentRequests.sortedByDescending { it.creationDateTime }
                ))
                if (isShipmentRequestRelease) {
                    postUiMessage(
                        UiMessage.SnackBar(
                            stateManager.applicationRelease
                        )
                    )
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Retry reloads without the release snack bar.
     */
    private fun handleRetry() {
        loadShipmentRequests()
    }

    private fun handleCreate() {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.ListScreenEvent.CREATE_CLICK.eventName)
        postRouteEvent(ShipmentRequestListRouteEvent.Create)
    }

    private fun handleUpdate(isShipmentRequestRelease: Boolean) {
        loadShipmentRequests(isShipmentRequestRelease)
    }
}
