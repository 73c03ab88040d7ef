/*
 * A Decompose screen component for removing scanned marking codes from one position. It receives
 * the position's scan data on first start and listens to a hardware scanner child, turning each
 * detected barcode into an intent. Only DATA_MATRIX scans call the unbind use case, and each
 * successful unbind raises a local counter that is mirrored into state. Back and complete route
 * with the initial quantity minus that counter, or route plain back if nothing was removed.
 * Because positionId and scanData are only set by Init, DATA_MATRIX scans handled before Init are
 * silently dropped.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.delete

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.delete.MarkingScanDeleteComponent.Intent
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__error_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__cancel
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__for_this_product_only_cis_scanning_allowed

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import co.touchlab.kermit.Logger

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionScanData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.UnbindMarkingCisUseCase

@Deprecated("Migrated from Una: ActMarkingScanDeleteViewModel")
class DefaultMarkingScanDeleteComponent(
    componentContext: ComponentContext,
    private val scanData: MarkingPositionScanData,
    onRoute: (MarkingScanDeleteComponent.Route) -> Unit
) : MarkingScanDeleteComponent, DefaultScreenMviComponent<MarkingScanDeleteComponent.Intent, MarkingScanDeleteComponent.State, MarkingScanDeleteComponent.Effect, MarkingScanDeleteComponent.Route>(
    componentContext,
    MarkingScanDeleteComponent.State(),
    onRoute
) {

    /**
     * Injected through Koin and used only to feed observeScreenLifecycle in init.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * Resolved lazily from scope on first access, which only happens when a DATA_MATRIX barcode is
     * handled.
     */
    private val unbindCisUseCase: UnbindMarkingCisUseCase by lazy {
        scope.get()
    }

    /**
     * The child context key must stay unique among this component's child contexts.
     */
    private val scanHardwareComponent =
        DefaultScanHardwareComponent(childContext("markingScanDeleteHardware"))

    /**
     * Counts only unbinds that returned without throwing; it is never reset, and handleComplete
     * subtracts it from initialQuantity.
     */
    private var deletedCisCount = 0
    /**
     * Both fields stay null until handleInit runs.
     */
    private var initialQuantity: Float? = null
    private var positionId: String? = null

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)

        // With isOneTime set, Init is posted on the first start only, so a later restart does not
        // post it again.
        lifecycle.doOnStart(isOneTime = true) {
            postIntent(Intent.Init(scanData))
        }

        launch {
            // Collection runs only while the lifecycle is active and is restarted on each
            // re-entry, so scans are not handled in the background; collectLatest cancels handling
            // of an older event when a newer one arrives.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collectLatest { event ->
                    when (event) {
                        is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> postIntent(
                            Intent.BarcodeScanned(
                                value = event.barcode.value,
                                format = event.barcode.format.mapUiBarcodeFormat()
                            )
                        )

                        is ScanHardwareComponentEvents.OutcomingEvent.Error -> postMessage(
                            SnackbarMessage(event.exception.message ?: event.exception.toString())
                        )

                        // Reader start and stop need no reaction on this screen.
                        ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                        ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
                    }
                }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // Back shares complete's handling, so leaving by back still reports the removed codes.
            Intent.BackClick -> handleComplete()

            is Intent.Init -> handleInit(intent.data)

            is Intent.BarcodeScanned -> handleBarcode(intent)

            Intent.CompleteClick -> handleComplete()
        }
    }

    /**
     * Copies quantity and position id into fields as well as into state, since handleBarcode and
     * handleComplete read those fields.
     */
    private fun handleInit(data: MarkingPositionScanData) {
        initialQuantity = data.quantity
        positionId = data.positionId
        updateState {
            it.copy(
                scanData = data,
                productName = data.productName,
                productPlu = data.productPlu
            )
        }
    }

    private fun handleBarcode(intent: Intent.BarcodeScanned) {
        // Any format other than DATA_MATRIX, for example a plain linear code, shows the dialog and
        // returns without calling the use case or changing the counter.
        if (intent.format != UiBarcodeFormat.DATA_MATRIX) {
            showWrongBarcodeDialog()
            return
        }

        val data = state.value.scanData ?: return
        val posId = positionId ?: return

        // The retry action reruns the whole handler with the same intent, repeating the format
        // check and re-reading state and positionId.
        val showConfig = ShowErrorConfig.SnackbarRetry {
            handleBarcode(intent)
        }
        launch {
            runCatching {
                withLoading {
                    unbindCisUseCase(
                        data.reclamationId,
                        data.palletId,
                        posId,
                        intent.value
                    )
                    // Reached only when the use case returns normally, and still inside
                    // withLoading, so the loading flag clears after the count is published.
                    deletedCisCount++
                    updateState { it.copy(deletedCisCount = deletedCisCount) }
                }
            }.onFailure { throwable ->
                Logger.e("", throwable)
                // rethrows if this coroutine itself has been cancelled
                if (throwable is CancellationException) {
                    // ensureActive throws if this coroutine was cancelled, so real cancellation
                    // propagates; a CancellationException raised while the coroutine is still
                    // active falls through to showError instead.
                    coroutineContext.ensureActive()
                }
            }.exceptionOrNull()?.let { throwable ->
                showError(showConfig, throwable)
            }
        }
    }

    private fun handleComplete() {
        if (deletedCisCount > 0) {
            // With an initial quantity of 5.0 and 2 removed codes the route carries 3.0; a null
            // initial quantity counts as 0, giving -2.0.
            val newQuantity = (initialQuantity ?: 0f) - deletedCisCount
            route(MarkingScanDeleteComponent.Route.Complete(newQuantity))
        } else {
            route(MarkingScanDeleteComponent.Route.Back)
        }
    }

    private fun showWrongBarcodeDialog() {
        // getString suspends, so the texts are loaded inside a coroutine before the alert is
        // shown.
        launch {
            val title = getString(Res.string.features_acts_disagreement_details__error_title)
            val message = getString(
                Res.string.features_processes_acts_disagreement__for_this_product_only_cis_scanning_allowed
            )
            val cancelText = getString(Res.string.features_processes_acts_disagreement__cancel)
            showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        title = title,
                        message = message,
                        buttonText = cancelText,
                    )
                )
            )
        }
    }

    /**
     * The finally block clears isLoading even when the block throws or is cancelled; because the
     * function is inline, suspend calls can be made inside the block.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        return try {
            updateState { it.copy(isLoading = true) }
            block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

}
