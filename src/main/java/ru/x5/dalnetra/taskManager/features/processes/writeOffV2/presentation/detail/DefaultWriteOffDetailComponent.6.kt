/*
 * Drives a write-off document detail screen: position clicks open a position route or show an
 * error dialog, a reset clears every selection flag in state, and hardware scanner events become
 * barcode lookups. Scanner output reaches the component through a child scan-hardware component,
 * whose events are handled inside a coroutine. Each detected barcode goes to handleNewBarcode,
 * which cancels any earlier lookup job before launching a new one. A lookup ends in one of three
 * ways: an error passed to the task manager error handler, a not-found dialog, or checkAndNavigate
 * with the first product found.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import androidx.compose.runtime.toMutableStateList
import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__error
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__unknown_error
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.WriteOffDetailComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.WriteOffDetailComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.WriteOffDetailComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.WriteOffDetailComponent.State
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.mapper.toProduct

/**
 * Screen component typed by the Intent, State, Effect and Route of WriteOffDetailComponent;
 * collaborators such as factories and use cases arrive through the constructor.
 */
internal class DefaultWriteOffDetailComponent(
    componentContext: ComponentContext,
    writeOffParams: WriteOffDetailRouteParameters,
    private val writeOffManager: WriteOffManager,
    private val updateWriteOffUseCase: UpdateWriteOffUseCase,
    private val barcodeBursSharedFlow: SharedFlow<UiBarcode>,
    private val markWriteOffComponentFactory: (ComponentContext, MarkWriteOffParameters, onDismiss: () -> Unit) -> MarkWriteOffComponent,
    private val trustedAcceptanceParametersFactory: (ComponentContext, productId: Long, barcode: String, onResult: (TemptationResult) -> Unit, onDismiss: () -> Unit) -> TrustedAcceptanceParameters,
    private val trustedAcceptanceComponentFactory: (ComponentContext, TrustedAcceptanceParameters) -> TrustedAcceptanceComponent,
    private val internalEvents: WriteOffDetailComponentInternalEvents,
    private val scanHardwareComponentFactory: ScanHardwareComponent.Factory,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(componentContext),
    WriteOffDetailComponent {

    /**
     * Child scanner component created under a fixed key; its outcoming events are routed to
     * handleScanHardwareComponentOutcomingEvent.
     */
    private val scanHardwareComponent =
        childLifecycleAwareScanHardwareComponent<Intent, State, Effect, Route>(
            key = "scanHardwareComponent",
            factory = scanHardwareComponentFactory,
            outcomingEventHandler = ::handleScanHardwareComponentOutcomingEvent
        )

    /**
     * Current barcode lookup; kept so a newer scan can cancel it.
     */
    private var scanBarcodeJob: Job? = null

    /**
     * Read once from the route parameters and reused for routing to a position.
     */
    private val documentId = writeOffParams.documentId

    private val logger = kermitLogger()

    // Last barcode taken for processing; a repeat of it is ignored.
    private var scannedBarcode: UiBarcode? = null

    /**
     * Must be assigned before handlePositionClick runs, or reading positions throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var document: WriteOffDocument

    /**
     * Runs in a coroutine because building the error dialog calls the suspending getString.
     */
    private fun handlePositionClick(positionId: Long) {
        launch {
            // A null positions list and an unknown id are treated alike and both fall through to
            // the error dialog.
            val selectedPosition = document.positions?.firstOrNull { it.positionId == positionId }
            if (selectedPosition != null) {
                getAnalytics().clickOpenPosition()
                // The analytics event is sent before routing, and only when the position exists.
                route(Route.Position(documentId, selectedPosition.toProduct()))
            } else {
                // Error dialog with generic error title and unknown-error text; dismissing it just
                // hides the dialog.
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_write_off_v2__error),
                        text = getString(Res.string.features_write_off_v2__unknown_error),
                        onDismiss = ::hideDialog,
                    )
                )
            }
        }
    }

    /**
     * Selections are pairs whose second value is a flag; every flag becomes false while the first
     * values stay.
     */
    private fun handleSelectionReset() {
        updateState {
            // A new snapshot state list is built so the copied state does not share the old list.
            it.copy(selections = it.selections.map { position -> position.copy(second = false) }
                .toMutableStateList())
        }
    }

    private fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent
    ) {
        // Each event is logged before its branch runs; reader start and stop events only produce
        // the log line.
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // Scanned values are wrapped with isResult set to false, and the hardware
                    // format is converted with mapUiBarcodeFormat.
                    handleNewBarcode(
                        barcode = UiBarcode(
                            value = outcomingEvent.barcode.value,
                            format = mapUiBarcodeFormat(outcomingEvent.barcode.format),
                            isResult = false
                        )
                    )
                }
                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Scanner errors pass through errorHandler before display; the dialog callback
                    // only hides it.
                    showErrorDialog(errorHandler(outcomingEvent.exception)) {
                        hideDialog()
                    }
                }
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    private fun handleNewBarcode(barcode: UiBarcode) {
        // The same barcode is already being handled.
        if (scannedBarcode == barcode) return

        // Cancelling first means a slower earlier lookup cannot report after a newer scan.
        scanBarcodeJob?.cancel()
        // Any dialog left by the previous scan is closed before the new lookup starts.
        hideDialog()
        // Set before launching, so an identical event arriving during the lookup returns early at
        // the equality check.
        scannedBarcode = barcode
        scanBarcodeJob = launch {
            // Loading shows while the search use case runs; both result branches call
            // resetAndHideLoading before anything else.
            updateState { it.copy(loadingEnabled = true) }
            val result = try {
                // Exceptions are turned into a Result so failure and success handling stay outside
                // the try block.
                Result.success(getSearchItemsWriteOffUseCase().invoke(barcodeValue = barcode.value))
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // A cancelled coroutine stops here instead of reporting the error.
                if (throwable is CancellationException) {
                    // When the job itself was cancelled, ensureActive rethrows; a cancellation
                    // exception from an active job is treated like any other failure.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            result.onFailure { throwable ->
                resetAndHideLoading()
                this@DefaultWriteOffDetailComponent.handleTaskManagerError(
                    throwable,
                    getTaskManagerErrorHandler()
                )
            }.onSuccess { products ->
                resetAndHideLoading()
                // An empty result opens the not-found dialog; otherwise only the first product is
                // used, even when several match.
                if (products.isEmpty()) {
                    showProductNotFoundDialog()
                } else {
                    checkAndNavigate(products.first())
                }
            }
        }
    }

}
