/*
 * Handles a barcode scanned on a shipment position. Alcohol positions that accept stamps and
 * external-marking positions have the code bound as a CIS or an alcohol stamp, chosen by its
 * detected type. Internal-marking positions get their own handling. Every branch then reloads the
 * position, and any failure is logged and swallowed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.BarcodeType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition

internal suspend fun DefaultShipmentPositionComponent.processScannedBarcodeAfterInit(
    position: ShipmentPosition,
    scannedBarcode: String,
) {
    try {
        // Alcohol and alcohol-set positions count only when their canBeAddedAlcoholStamp flag is
        // set.
        val canAddStamp =
            position is ShipmentPosition.AlcoholPosition && position.canBeAddedAlcoholStamp ||
                position is ShipmentPosition.AlcoholSetPosition && position.canBeAddedAlcoholStamp
        val canAddCis = position is ShipmentPosition.ExternalMarkingPosition
        val isInternalMarkingPosition = position is ShipmentPosition.InternalMarkingPosition

        if (canAddStamp || canAddCis) {
            showLoading()
            try {
                when (getBarcodeTypeUseCase(scannedBarcode)) {
                    BarcodeType.CIS -> {
                        bindCisUseCase(
                            shipmentId = shipmentId,
                            positionId = position.id,
                            cis = scannedBarcode,
                        )
                    }

                    BarcodeType.ALCOHOL_BOX,
                    BarcodeType.ALCOHOL_STAMP,
                        -> {
                        bindAlcoholStampUseCase(
                            shipmentId = shipmentId,
                            positionId = position.id,
                            stamp = scannedBarcode,
                        )
                    }

                    // Codes of other types bind nothing, but the position is still refetched
                    // below.
                    BarcodeType.OTHER -> {}
                }
            } finally {
                // The loader is hidden even when type detection or binding throws.
                hideLoading()
            }

            fetchPosition()
        } else if (isInternalMarkingPosition) {
            processInternalMarkingPositionBarcode(scannedBarcode)
            fetchPosition()
        } else { // other type
            fetchPosition()
        }
    } catch (t: Throwable) {
        // Any error ends here, including one from fetchPosition, and it is not rethrown.
        Logger.e("", t)
        if (t is CancellationException) {
            // ensureActive rethrows only if this coroutine was itself cancelled, so a
            // CancellationException raised while the coroutine is still active is swallowed like
            // any other error.
            currentCoroutineContext().ensureActive()
        }
    }
}
