/*
 * A screen view model for removing scanned marks from one shipment position. Init builds a
 * ShipmentPosition from the passed scan data and stores it with the shipment id. After that, each
 * NewBarcode event gets the barcode's type, checks that it suits the kind of position, and calls
 * the matching unbind use case, then pushes the running count of deleted marks to the state
 * manager. A GK auth failure stores a closure that retries the same scan, which GkAuthSuccess runs
 * once; other errors either show a dialog or are rethrown with a retry action.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.ActionError
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.returnAndRelocation.shipment.domain.GetBarcodeTypeUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.UnbindAlcoholStampUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.UnbindCisUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.BarcodeType
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentProduct
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.ShipmentPositionScanData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.model.ShipmentPositionScanDeleteRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.model.ShipmentPositionScanDeleteUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.model.ShipmentPositionScanDeleteUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

class ShipmentPositionScanDeleteViewModel : BaseScreenViewModel<
        ShipmentPositionScanDeleteUIEvent,
        ShipmentPositionScanDeleteUIState,
        ShipmentPositionScanDeleteRouteEvent,
        ShipmentPositionScanDeleteStateManager>(
    screenName = "SHIPMENT_POSITION_SCAN_DELETE"
) {

    private val unbindAlcoholStampUseCase: UnbindAlcoholStampUseCase by scope.inject()

    private val unbindCisUseCase: UnbindCisUseCase by scope.inject()

    private val getBarcodeTypeUseCase: GetBarcodeTypeUseCase by scope.inject()

    /**
     * Stays empty until Init and is passed to every unbind call, so scans handled before Init
     * would use an empty id; onNewBarcode prevents this by returning while position is null.
     */
    private var shipmentId: String = ""

    /**
     * Null until Init; while it is null, onNewBarcode and onComplete return without doing
     * anything.
     */
    private var position: ShipmentPosition? = null

    /**
     * In this class only the alcohol-set branch changes the set, by removing unbound stamps;
     * onComplete hands the set on as it is.
     */
    private var scannedStamps: MutableSet<String> = mutableSetOf()

    /**
     * Goes up by one after each unbind that returns without throwing; Init does not reset it.
     */
    private var deletedMarkCount = 0

    /**
     * Set only by the GK auth error handler in onNewBarcode and holds a retry of the scan that
     * failed.
     */
    private var onGkAuthSuccess: (() -> Unit)? = null

    override fun initStateManager(): ShipmentPositionScanDeleteStateManager = scope.get()

    override fun handleUIEvent(event: ShipmentPositionScanDeleteUIEvent) {
        when (event) {
            is ShipmentPositionScanDeleteUIEvent.Init -> onInit(event)
            is ShipmentPositionScanDeleteUIEvent.BackClick -> postRouteEvent(ShipmentPositionScanDeleteRouteEvent.Back)
            is ShipmentPositionScanDeleteUIEvent.SettingsClick -> postRouteEvent(ShipmentPositionScanDeleteRouteEvent.Settings)
            is ShipmentPositionScanDeleteUIEvent.NewBarcode -> onNewBarcode(event)
            is ShipmentPositionScanDeleteUIEvent.Notified -> postUiState(stateManager.updateNotify(notify = false))
            is ShipmentPositionScanDeleteUIEvent.GkAuthSuccess -> {
                onGkAuthSuccess?.invoke()
                // Cleared after running so that a second auth success event does not replay the
                // same scan.
                onGkAuthSuccess = null
            }
            is ShipmentPositionScanDeleteUIEvent.Complete -> onComplete()
        }
    }

    private fun onInit(event: ShipmentPositionScanDeleteUIEvent.Init) {
        shipmentId = event.positionScanData.shipmentId
        val position = getPosition(event)
        this.position = position
        postUiState(stateManager.update(position = position))
    }

    /**
     * The reported quantity is the one received in Init; deletions in this class do not change it.
     */
    private fun onComplete() {
        position?.let { position ->
            postRouteEvent(
                ShipmentPositionScanDeleteRouteEvent.Complete(
                    quantity = position.quantity,
                    scannedStamps = scannedStamps
                )
            )
        }
    }

    /**
     * The product carries only the plu and name, with the other four fields null. Each of the four
     * position types maps to its own subclass; only the alcohol types take the add/delete flags,
     * and only the alcohol set takes the scanned-stamp count and the set size.
     */
    private fun getPosition(event: ShipmentPositionScanDeleteUIEvent.Init): ShipmentPosition {
        val product = ShipmentProduct(
            event.positionScanData.plu,
            event.positionScanData.name,
            null,
            null,
            null,
            null
        )
        return when (event.positionScanData.positionType) {
            ShipmentPositionScanData.PositionType.ALCOHOL -> {
                ShipmentPosition.AlcoholPosition(
                    id = event.positionScanData.positionId,
                    product = product,
                    targetQuantity = event.positionScanData.targetQuantity,
                    quantity = event.positionScanData.quantity,
                    canBeAddedAlcoholStamp = event.positionScanData.canBeAddedCisOrAlcoholStamp,
                    canBeDeletedAlcoholStamp = event.positionScanData.canBeDeletedCisOrAlcoholStamp
                )
            }
            ShipmentPositionScanData.PositionType.ALCOHOL_SET -> {
                ShipmentPosition.AlcoholSetPosition(
                    id = event.positionScanData.positionId,
                    product = product,
                    targetQuantity = event.positionScanData.targetQuantity,
                    quantity = event.positionScanData.quantity,
                    canBeAddedAlcoholStamp = event.positionScanData.canBeAddedCisOrAlcoholStamp,
                    canBeDeletedAlcoholStamp = event.positionScanData.canBeDeletedCisOrAlcoholStamp,
                    currentScannedStampsSize = event.positionScanData.currentScannedStampsSize,
                    sizeOfAlcoholSet = event.positionScanData.sizeOfAlcoholSet
                )
            }
            ShipmentPositionScanData.PositionType.EXTERNAL_MARK -> {
                ShipmentPosition.ExternalMarkingPosition(
                    id = event.positionScanData.positionId,
                    product = product,
                    targetQuantity = event.positionScanData.targetQuantity,
                    quantity = event.positionScanData.quantity
                )
            }
            ShipmentPositionScanData.PositionType.INTERNAL_MARK -> {
                ShipmentPosition.InternalMarkingPosition(
                    id = event.positionScanData.positionId,
                    product = product,
                    targetQuantity = event.positionScanData.targetQuantity,
                    quantity = event.positionScanData.quantity
                )
            }
        }
    }

    private fun onNewBarcode(event: ShipmentPositionScanDeleteUIEvent.NewBarcode) {
        // Copies position into a local val so that the type checks in the coroutine work on a
        // value that cannot change.
        val position = position ?: return
        // In onError, a 404, 409 or 422 posts a dialog, and the original exception is then thrown
        // here; any other error is thrown from inside processError with a retry of this scan
        // attached.
        launchWithGKError(
            onError = { throw it.processError { onNewBarcode(event) } },
            onGKAuthError = {
                onGkAuthSuccess = { onNewBarcode(event) }
                postRouteEvent(ShipmentPositionScanDeleteRouteEvent.GkAuth)
            }
        ) {
            // The finally block clears the loading flag on every path, including early returns
            // after a rejection dialog and exceptions from the use cases.
            try {
                postLoadingState(state = true)
                // The type is looked up for every scan, but only the alcohol branches use it;
                // marking positions check the barcode format instead.
                val barcodeType = getBarcodeTypeUseCase(event.barcode.value)
                // getPosition builds only the four handled subtypes, so the else branch does
                // nothing.
                when (position) {
                    is ShipmentPosition.AlcoholPosition -> processAlcoholBarcode(position, event.barcode, barcodeType)
                    is ShipmentPosition.AlcoholSetPosition -> processAlcoholSetBarcode(position, event.barcode, barcodeType)
                    is ShipmentPosition.ExternalMarkingPosition,
                    is ShipmentPosition.InternalMarkingPosition -> processMarkBarcode(position, event.barcode)
                    else -> Unit
                }
            } finally {
                postLoadingState(state = false)
            }
        }
    }

    private suspend fun processAlcoholBarcode(
        position: ShipmentPosition.AlcoholPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType
    ) {
        // Only ALCOHOL_STAMP or ALCOHOL_BOX is accepted. Any other type shows a dialog and returns
        // before the unbind, so the count does not change.
        if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
            postUiMessage(
                message = UiMessage.SimpleDialog(
                    message = stateManager.forThisProductOnlyAlcoholStampScanningAllowed,
                    title = stateManager.error
                )
            )
            return
        }
        // If the unbind throws, increaseDeletedMarkCount is skipped and the error goes to the
        // onError handler of onNewBarcode.
        unbindAlcoholStampUseCase(shipmentId, position.id, barcode.value)
        increaseDeletedMarkCount()
    }

    private suspend fun processAlcoholSetBarcode(
        position: ShipmentPosition.AlcoholSetPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType
    ) {
        if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
            postUiMessage(
                message = UiMessage.SimpleDialog(
                    message = stateManager.forThisProductOnlyAlcoholStampScanningAllowed,
                    title = stateManager.error
                )
            )
            return
        }
        unbindAlcoholStampUseCase(shipmentId, position.id, barcode.value)
        // Runs only after the server unbind succeeds; removing a stamp that is not in the set
        // changes nothing.
        scannedStamps.remove(barcode.value)
        increaseDeletedMarkCount()
    }

    private suspend fun processMarkBarcode(position: ShipmentPosition, barcode: UiBarcode) {
        // Narrows the type so that the unbind below runs only for marking positions; any other
        // position returns without a dialog.
        if (
            position !is ShipmentPosition.ExternalMarkingPosition
            && position !is ShipmentPosition.InternalMarkingPosition
        ) return
        // Requires both a detected barcode and the DATA_MATRIX format, so a plain UiBarcode is
        // rejected even if its value is a valid code.
        if (!(barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX)) {
            postUiMessage(
                message = UiMessage.SimpleDialog(
                    message = stateManager.forThisProductOnlyCisScanningAllowed,
                    title = stateManager.error
                )
            )
            return
        }
        unbindCisUseCase(shipmentId, position.id, barcode.value)
        increaseDeletedMarkCount()
    }

    // 404, 409 and 422 are shown as a dialog; any other error is rethrown with a retry action
    @Throws(ActionError::class)
    private fun Throwable.processError(action: () -> Unit): Throwable {
        // For example, a GkHttpException with code 409 shows the server's errorMessage, or an
        // empty string if it has none, and returns the exception itself. A code of 500, or any
        // exception that is not a GkHttpException, is thrown with the retry action attached and
        // never reaches the return.
        return if (this is GkHttpException) {
            when (this.responseCode) {
                404, 409, 422 -> {
                    postUiMessage(
                        message = UiMessage.SimpleDialog(
                            message = errorMessage.orEmpty(),
                            title = stateManager.error
                        )
                    )
                    this
                }
                else -> throw addAction { action() }
            }
        } else throw addAction { action() }
    }

    /**
     * The count only goes up; for example, three successful unbinds post 1, then 2, then 3 to the
     * state manager.
     */
    private fun increaseDeletedMarkCount() {
        deletedMarkCount++
        postUiState(stateManager.updateDeletedMarkCount(deletedMarkCount))
    }
}
