/*
 * Drives the shipment request list screen as an MVI component. UI intents either route out (back,
 * create, detail) or reload the list. On first start it reads the stored store info, sets two
 * state flags from the commercial network, and then loads requests through the injected use case.
 * Each load raises a loading flag, sorts the results newest first, maps them to UI models and
 * writes them to state. Failures go to a snackbar whose retry repeats the same load.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__application_released
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentRequestsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.ShipmentRequestListComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.ShipmentRequestListComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.ShipmentRequestListComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.ShipmentRequestListComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper.UiShipmentRequestMapper

@Deprecated("")
internal class DefaultShipmentRequestListComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(componentContext, State(), onRoute), ShipmentRequestListComponent {

    /**
     * Resolved lazily through Koin on first access, which is the init block below, so screen
     * lifecycle tracing is attached when the component is built.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val getShipmentRequestsUseCase: GetShipmentRequestsUseCase by inject()
    private val storeInfoStorage: StoreInfoStorage by inject()

    /**
     * Holds the unsorted domain list from the most recent successful fetch; only the sorted,
     * mapped copy reaches the state.
     */
    private var shipmentRequests: List<ShipmentRequest> = emptyList()

    init {
        // isOneTime = true limits this load to the first start, so coming back to the screen does
        // not refetch on its own.
        lifecycle.doOnStart(isOneTime = true) {
            // handleInit runs only after the network flags are stored, because the first load
            // reads isWithoutReleased.
            launch {
                applyCommercialNetwork()
                handleInit()
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.Create -> handleCreate()
            is Intent.Retry -> handleRetry()
            is Intent.ShipmentRequestClick -> handleShipmentRequestClick(intent)
            is Intent.Update -> handleUpdate(intent.isShipmentRequestRelease)
        }
    }

    /**
     * A null store info makes both flags false. Both flags always get the same value, and it is
     * true only when the network code equals the literal. When true, type and status are shown and
     * loads pass null instead of false to the use case.
     */
    private suspend fun applyCommercialNetwork() {
        val info = storeInfoStorage.get()
        val isExcludedNetwork = info?.commercialNetwork == "tshd"
        updateState { it.copy(isVisibleTypeAndStatus = isExcludedNetwork, isWithoutReleased = isExcludedNetwork) }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleInit() {
        loadShipmentRequests()
    }

    private fun handleCreate() {
        route(Route.Create)
    }

    private fun handleRetry() {
        loadShipmentRequests()
    }

    private fun handleShipmentRequestClick(event: Intent.ShipmentRequestClick) {
        route(Route.Detail(shipmentRequestId = event.id))
    }

    /**
     * The release flag only decides whether a confirmation snackbar follows a successful reload.
     */
    private fun handleUpdate(isShipmentRequestRelease: Boolean) {
        loadShipmentRequests(isShipmentRequestRelease = isShipmentRequestRelease)
    }

    private fun loadShipmentRequests(isShipmentRequestRelease: Boolean = false) {
        // The retry lambda captures the same release flag, so a retry after a failed post-release
        // reload still shows the released message once it succeeds.
        launchWithErrorRoot(showConfig = ShowErrorConfig.SnackbarRetry { loadShipmentRequests(isShipmentRequestRelease) }) {
            withLoading {
                // A true isWithoutReleased sends null and a false one sends false. The flag is
                // read at call time, so the first load depends on applyCommercialNetwork having
                // finished.
                shipmentRequests = getShipmentRequestsUseCase(if (state.value.isWithoutReleased) null else false)
                // Newest first: creation times 10:00, 12:00 and 11:00 are stored as 12:00, 11:00,
                // 10:00.
                update(shipmentRequests.sortedByDescending { it.creationDateTime })
                if (isShipmentRequestRelease) {
                    // Reached only after the list is updated; if the fetch throws, no message is
                    // posted.
                    val message = getString(Res.string.features_shipmen_requests__application_released)
                    postMessage(SnackbarMessage(message))
                }
            }
        }
    }

    /**
     * Clears isLoading in the same state update that sets the data, so the screen never shows new
     * data under a spinner; the finally in withLoading then writes false again.
     */
    private fun update(shipmentRequests: List<ShipmentRequest>, isLoadingError: Boolean = false) {
        updateState { state ->
            state.copy(
                shipmentRequestListData = if (isLoadingError) ShipmentRequestListComponent.ShipmentRequestListData.Error
                else ShipmentRequestListComponent.ShipmentRequestListData.Success(
                    shipmentRequests.map { UiShipmentRequestMapper(it) }
                ),
                isLoading = false
            )
        }
    }

    /**
     * The finally clears the loading flag even when block throws, so the exception reaches
     * launchWithErrorRoot without leaving the screen stuck in loading.
     */
    private suspend inline fun <T> withLoading(block: suspend () -> T): T {
        return try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState {
            it.copy(isLoading = true)
        }
    }

    private fun hideLoading() {
        updateState {
            it.copy(isLoading = false)
        }
    }
}
