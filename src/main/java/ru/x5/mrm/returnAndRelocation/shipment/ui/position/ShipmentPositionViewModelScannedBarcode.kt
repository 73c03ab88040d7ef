/*
 * Binds a scanned barcode to the current position through the shipment's bind use cases. Alcohol
 * positions that accept stamps and external marking positions have the barcode classified under a
 * loading state, and the CIS or alcohol-stamp binder is chosen by type. Internal marking positions
 * are handed to their own processor. Both branches then refresh the position with fetchPosition.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import ru.x5.mrm.returnAndRelocation.shipment.domain.model.BarcodeType
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition

internal suspend fun ShipmentPositionViewModel.processScannedBarcode(
    position: ShipmentPosition,
    scannedBarcode: String
) {
    // && binds tighter than ||, so this is true only for an alcohol or alcohol-set position whose
    // canBeAddedAlcoholStamp is true.
    val canHandleStamp = position is ShipmentPosition.AlcoholPosition &&
        position.canBeAddedAlcoholStamp ||
        position is ShipmentPosition.AlcoholSetPosition &&
        position.canBeAddedAlcoholStamp
    val canHandleCis = position is ShipmentPosition.ExternalMarkingPosition
    val isInternalMarking = position is ShipmentPosition.InternalMarkingPosition

    if (canHandleStamp || canHandleCis) {
        try {
            postLoadingState(true)
            // The binder depends only on the barcode type, so an external marking position that
            // scans an alcohol stamp still goes to bindAlcoholStampUseCase.
            when (getBarcodeTypeUseCase(scannedBarcode)) {
                BarcodeType.CIS -> bindCisUseCase(shipmentId, position.id, scannedBarcode)
                BarcodeType.ALCOHOL_BOX -> bindAlcoholStampUseCase(
                    shipmentId,
                    position.id,
                    scannedBarcode
                )

                BarcodeType.ALCOHOL_STAMP -> bindAlcoholStampUseCase(
                    shipmentId,
                    position.id,
                    scannedBarcode
                )

                // Unrecognised barcodes bind nothing, but the position is still refetched below.
                BarcodeType.OTHER -> Unit
            }
        } finally {
            postLoadingState(false)
        }

        // This runs after the finally block, so it is skipped when a bind throws and the exception
        // propagates.
        fetchPosition()
    } else {
        // Simple positions and alcohol positions that cannot take a stamp reach this branch and
        // are only refetched.
        if (isInternalMarking) {
            processInternalMarkingPositionBarcode(scannedBarcode)
        }

        fetchPosition()
    }
}
