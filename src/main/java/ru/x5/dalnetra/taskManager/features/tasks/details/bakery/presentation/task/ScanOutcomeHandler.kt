/*
 * Reacts to one hardware scanner event for the bakery task. A detected barcode is forwarded to the
 * component as a HardwareScannerResult intent, unless the state shows a full-screen loader or a
 * preparation in progress. In that case an error snackbar asks the user to wait. A scanner error
 * is mapped by the component's errorHandler and shown as an error dialog, and reader start and
 * stop events are ignored.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__wait_for_previous_scan
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class ScanOutcomeHandler(
    private val outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent,
    private val component: DefaultBakeryTaskComponent,
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (outcomingEvent) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // A new scan is rejected while the previous one is still being processed
                val blocked = component.state.value.fullScreenLoader || component.state.value.preparationInProgress
                // Either flag is enough to block the scan. If fullScreenLoader is false but
                // preparationInProgress is true, the barcode is dropped with the snackbar, not
                // queued.
                if (blocked) {
                    component.showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.ERROR,
                            description = getString(Res.string.features_tasks_details_bakery__wait_for_previous_scan)
                        )
                    )
                } else {
                    // Only the barcode's raw value goes into the intent.
                    component.postIntent(BakeryTaskComponent.Intent.HardwareScannerResult(outcomingEvent.barcode.value))
                }
            }

            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // The dialog shows whatever errorHandler builds from the scanner exception.
                component.showErrorDialog(component.errorHandler(outcomingEvent.exception))
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
        }
    }
}
