/*
 * Drives a shipment-document list screen as an MVI component. On first start it reads store info
 * to set a status-visibility flag and fetches the documents, with a loading flag raised around the
 * fetch. Intents either refetch or emit routes, back or to one document's details. A failed fetch
 * is logged and shown as a snackbar whose retry repeats the fetch. All screen data changes through
 * updateState copies of State.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchDocumentsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper.UiShipmentDocumentMapper

@Deprecated("")
internal class DefaultShipmentDocumentListComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), ShipmentDocumentListComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Registers screen lifecycle telemetry with the injected recorder, so screenTelemetry is
        // resolved here, during construction.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val fetchDocumentsUseCase: FetchDocumentsUseCase by scope.inject()
    
    private val storeInfoStorage: StoreInfoStorage by inject()
    
    init {
        // With isOneTime the block runs only on the first start, not each time the screen becomes
        // started again; later reloads come only through Intent.Init.
        doOnStart(isOneTime = true) {
            loadCommercialNetwork()
            handleInit()
        }
    }
    
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Init -> handleInit()
            is Intent.BackClick -> handleBackClick()
            is Intent.DocumentClick -> handleDocumentClick(intent)
        }
    }
    
    private fun loadCommercialNetwork() {
        // This and the fetch run as separate coroutines with no ordering, so documents may appear
        // before isVisibleShipmentStatus is set.
        launch {
            val storeInfo = storeInfoStorage.get()
            // A null store info, or any other network value, gives false, so the flag is true only
            // for that exact network string.
            val isExcluded = storeInfo?.commercialNetwork == "tshd"
            updateState { it.copy(isVisibleShipmentStatus = isExcluded) }
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleInit() {
        fetchDocuments()
    }

    private fun handleDocumentClick(event: Intent.DocumentClick) {
        route(Route.DocumentDetails(event.shipmentId))
    }

    private fun fetchDocuments() {
        // The retry action calls fetchDocuments again, which builds a new config and launches a
        // new coroutine rather than resuming this one.
        val showConfig = ShowErrorConfig.SnackbarRetry { fetchDocuments() }
        launch {
            runCatching {
                // isLoading is set to true before the use case runs and is reset to false
                // afterwards, even when the use case throws.
                val documents = withLoading {
                    fetchDocumentsUseCase()
                }
                // Reached only when the fetch succeeds; a throw from the use case or from mapping
                // goes to onFailure instead, leaving the previous documents in place.
                update(documents)
            }.onFailure { t ->
                Logger.e("", t)
                // Rethrow if the coroutine itself was cancelled
                if (t is CancellationException) {
                    // ensureActive throws only if this coroutine has been cancelled; a
                    // CancellationException raised inside the use case while the coroutine is
                    // still active falls through to the error display.
                    coroutineContext.ensureActive()
                }

                showError(
                    config = showConfig,
                    throwable = t
                )
            }
        }
    }

    /**
     * The finally block runs on a normal return, on an exception and on cancellation, so isLoading
     * never stays true once block has finished.
     */
    private suspend inline fun <T> withLoading(block: suspend () -> T): T {
        try {
            showLoading()
            return block()
        } finally {
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private fun update(documents: List<ShipmentDocument>) {
        // Replaces the whole documents list with the mapped result; an empty result clears the
        // list instead of keeping the old items.
        updateState {
            it.copy(
                documents = documents.map { document ->
                    UiShipmentDocumentMapper(document)
                }
            )
        }
    }

}
