/*
 * Routes a newly scanned barcode by the kind of shipment position. Alcohol and alcohol-set
 * positions classify the barcode, post a scan analytics event and pass everything to a
 * type-specific processor while a loading state is shown. Marking positions post their own scan
 * event and add the barcode as a CIS directly. Simple positions use the barcode to update weight.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.ShipmentAnalyticEvents
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent

internal suspend fun ShipmentPositionViewModel.handleNewBarcode(
    position: ShipmentPosition,
    newBarcode: ShipmentPositionUIEvent.NewBarcode
) {
    when (position) {
        is ShipmentPosition.AlcoholPosition -> {
            // The try/finally clears the loading flag even if classification or processing throws,
            // so the UI does not stay in a loading state.
            try {
                postLoadingState(true)
                val barcodeType = getBarcodeTypeUseCase(newBarcode.barcode.value)
                // The event is posted only after classification returns, so a failing
                // getBarcodeTypeUseCase records no scan.
                postAnalyticsEvent(ShipmentAnalyticEvents.Scan.ALCOHOL_CIS_AM_SCAN.eventName)
                processAlcoholBarcode(
                    position,
                    newBarcode.barcode,
                    barcodeType
                )
            } finally {
                postLoadingState(false)
            }
        }

        is ShipmentPosition.AlcoholSetPosition -> {
            try {
                postLoadingState(true)
                val barcodeType = getBarcodeTypeUseCase(newBarcode.barcode.value)
                // Same flow as the alcohol branch, but with the set-specific event and processor.
                postAnalyticsEvent(ShipmentAnalyticEvents.Scan.ALCOHOL_SET_AM_SCAN.eventName)
                processAlcoholSetBarcode(
                    position,
                    newBarcode.barcode,
                    barcodeType
                )
            } finally {
                postLoadingState(false)
            }
        }

        is ShipmentPosition.ExternalMarkingPosition -> {
            // Marking positions skip classification and the loading state, and the raw barcode is
            // added as a CIS.
            postAnalyticsEvent(ShipmentAnalyticEvents.Scan.DATAMATRIX_SCAN.eventName)
            addPositionCis(newBarcode.barcode)
        }

        is ShipmentPosition.InternalMarkingPosition -> {
            postAnalyticsEvent(ShipmentAnalyticEvents.Scan.INTERNAL_DATAMATRIX_SCAN.eventName)
            addPositionCis(newBarcode.barcode)
        }

        is ShipmentPosition.SimplePosition -> updateWeightFromBarcode(
            position,
            newBarcode.barcode
        )
    }
}
