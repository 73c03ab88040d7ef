/*
 * Handles scanner input and scan-related intents for the write-off scan screen. Hardware scanner
 * events are turned into UiBarcode values and sent down the same path as a NewBarcode intent. That
 * path searches the current document by barcode, then either changes the current position's
 * quantity or switches to another position. The scannedBarcode field is shared between these steps
 * and drops a repeat of the last accepted code until a failed search clears it. Scanner errors are
 * shown as a snackbar or an error dialog.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__product_not_found_gk
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scanner_error
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData

// This file shows part 3 of the class DefaultPositionScanAddComponent. This part holds the
// handlers for a scan error, a new barcode, a notification and a hardware scanner event.
// Members used here, declared in other parts (together with the constructors and the
// initialization of logger):
//   private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase
//   private suspend fun processPositionChange(product: WriteOffProduct, barcode: UiBarcode)
//   private suspend fun processQuantityChange(product: WriteOffProduct)
//   suspend fun showErrorMessage(s: String, s1: String? = null)
//   private fun PositionScanAddComponent.State.update(position: WriteOffDocumentTypedPosition): PositionScanAddComponent.State
//   private fun PositionScanAddComponent.State.disableNotify(): PositionScanAddComponent.State
internal class DefaultPositionScanAddComponent :
    DefaultBaseScreenComponent<PositionScanAddComponent.Intent, PositionScanAddComponent.State, PositionScanAddComponent.Effect, PositionScanAddComponent.Route>,
    PositionScanAddComponent {

    /**
     * handleNewBarcode reads documentId and product.plu from this, so it must be assigned before
     * any barcode arrives, and documentId must be non-null there.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    /**
     * Holds the last barcode that was accepted. It is cleared only when the search fails, so a
     * code that found nothing stays blocked until a different code is scanned.
     */
    private var scannedBarcode: UiBarcode? = null
    private val logger: Logger

    private fun handleScanError(intent: PositionScanAddComponent.Intent.ScanError) {
        launch {
            // The title comes from a string resource, and the message is the error's own message,
            // which may be null.
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = getString(
                        Res.string.features_write_off__scanner_error
                    ),
                    message = intent.error.message,
                )
            )
        }
    }

    private fun handleSettingsClick() {
        postEffect(PositionScanAddComponent.Effect.Settings)
    }

    private fun handleNotified() {
        updateState { prev -> prev.disableNotify() }
    }

    private fun handleNewBarcode(intent: PositionScanAddComponent.Intent.NewBarcode) {
        // Only an equal, consecutive scan is skipped. For example, X then X runs one search, while
        // X, Y, X runs three.
        if (scannedBarcode != null && scannedBarcode == intent.barcode) {
            return
        }
        scannedBarcode = intent.barcode

        launch {
            // Loading is shown first, and every branch below replaces it with a result, a restored
            // position or Error.
            updateState { prevState -> prevState.copy(data = AddScanScreenData.Loading) }
            runCatching { searchItemsWriteOffUseCase(currentPosition.documentId!!, intent.barcode.value) }
                .onFailure { throwable ->
                    Logger.e("", throwable)
                    // runCatching also catches cancellation. ensureActive rethrows it when this
                    // coroutine has been cancelled, so the search error path does not run for a
                    // cancelled job.
                    if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                }
                .getOrNull()?.let {
                    if (it.isNotEmpty()) {
                        // A result with the current product's plu is preferred. For example, with
                        // results [A(plu 2), B(plu 1)] and a current plu of 1, B is passed to
                        // processQuantityChange.
                        val positionChanged = it.firstOrNull { productWriteOff ->
                            productWriteOff.plu == currentPosition.product.plu
                        }
                        if (positionChanged != null) {
                            processQuantityChange(positionChanged)
                        } else {
                            // When no plu matches, the first result becomes the new position.
                            processPositionChange(it.first(), intent.barcode)
                        }
                    } else {
                        showErrorMessage(getString(Res.string.features_write_off__product_not_found_gk))
                        // Restores the screen from currentPosition, since the state still shows
                        // Loading. scannedBarcode is kept here.
                        updateState { prevState -> prevState.update(currentPosition) }
                    }
                }
                ?: run {
                    // Reached when the search failed. Clearing the barcode lets the same code be
                    // scanned again to retry.
                    scannedBarcode = null
                    updateState { prevState -> prevState.copy(data = AddScanScreenData.Error) }
                }
        }
    }

    /**
     * Each event is handled in its own coroutine. A detected barcode goes through
     * handleNewBarcode, so it gets the same duplicate check and search as a NewBarcode intent.
     */
    fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    val barcode = UiBarcode(
                        outcomingEvent.barcode.value,
                        outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                        false,
                    )
                    handleNewBarcode(PositionScanAddComponent.Intent.NewBarcode(barcode))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // errorHandler turns the exception into dialog data. ReaderStarted and
                    // ReaderStopped are only logged above.
                    val errorData = errorHandler(outcomingEvent.exception)
                    showErrorDialog(errorData)
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }
}
