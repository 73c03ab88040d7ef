package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent.Intent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent.State.Mode
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.InventoryDialog

class DefaultInventoryComponent : BaseFivePostMviComponent(), UnaMigrationInventoryComponent {

    private suspend fun obtainDynamicCapacityCheck(barcode: String) {
        val result = obtainCheckUseCase.invoke(barcode)
        // If the parcel cannot be placed, the user is asked whether free space exists instead of
        // being offered the confirmation.
        if (result.canBePlaced) {
            // A null message is shown as an empty confirmation text.
            showDialog(InventoryDialog.ConfirmObtainDynamicCapacity(barcode, result.message ?: ""))
        } else {
            askFreeSpaceExists(barcode)
        }
    }

    private suspend fun askFreeSpaceExists(barcode: String) {
        val message = getShipmentMessageUseCase(ShipmentMessageCode.IS_FREE_SPACE_EXISTS)
        showDialog(InventoryDialog.AskFreeSpace(barcode, message))
    }

    private suspend fun obtain(barcode: String, shelfNo: String) {
        val result = obtainUseCase.invoke(barcode, shelfNo)
        // The snackbar appears no sooner than 500 ms after the call returns. A null or blank
        // message shows nothing.
        delay(500L.milliseconds)
        result.message?.takeIf { it.isNotBlank() }?.let { message ->
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    message = message,
                )
            )
        }
    }

    private fun handleSystemBack() {
        // System back does nothing in any mode other than EnterManual and View.
        when (state.value.mode) {
            is Mode.EnterManual -> postIntent(Intent.UserWantToCancelSetManualReason)
            is Mode.View -> postIntent(Intent.BackButtonPressed)
            else -> { /* do nothing */
            }
        }
    }

    internal fun handleScanHardwareOutcomingEvent(event: OutcomingEvent) {
        when (event) {
            is OutcomingEvent.DetectedBarcode -> handleDetectedBarcode(event)
            is OutcomingEvent.Error -> {
                // Scanner errors are reported only in View mode while nothing is loading, so they
                // cannot interrupt a dialog, manual entry or a running request.
                if (state.value.mode is Mode.View && !state.value.isLoading) {
                    // A Throwable that is not an Exception is dropped here instead of being
                    // reported.
                    onException(event.exception as? Exception ?: return)
                }
            }
            is OutcomingEvent.ReaderStarted -> {/*do nothing*/
            }

            is OutcomingEvent.ReaderStopped -> {/*do nothing*/
            }
        }
    }

    private fun handleDetectedBarcode(event: OutcomingEvent.DetectedBarcode) {
        when (val mode = state.value.mode) {
            is Mode.ChooseShelf -> {
                val barcode = event.barcode.value
                // Unknown barcodes still select a shelf built from the scanned value
                val shelf = mode.shelves.firstOrNull { it.id == barcode || it.shelfNo == barcode || it.tobaccoId == barcode }
                    ?: Shelf("", "", barcode)
                postIntent(Intent.ShelfSelected(shelf))
            }

            is Mode.View -> {
                // Scans that arrive during loading are discarded, not queued, so the user must
                // scan again.
                if (!state.value.isLoading) {
                    postIntent(Intent.BarcodeScanned(barcode = event.barcode.value))
                }
            }

            is Mode.EnterManual -> {
                /* do nothing */
            }
        }
    }

    private companion object
}
