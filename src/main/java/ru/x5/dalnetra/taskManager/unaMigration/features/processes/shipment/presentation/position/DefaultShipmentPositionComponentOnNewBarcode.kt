/*
 * Routes a scanned barcode to the handling that fits the kind of shipment position. Alcohol and
 * alcohol-set positions first resolve the barcode type through the component's use case and then
 * process the barcode, with a loading indicator shown for the whole step. Internal and external
 * marking positions add the barcode as a CIS, simple positions update weight from it, and the
 * other two kinds ignore it. Any failure is logged instead of being thrown.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition.AlcoholPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition.AlcoholSetPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition.ExternalMarkingPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition.InternalMarkingPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition.SimplePosition

internal suspend fun DefaultShipmentPositionComponent.onNewBarcode(
    position: ShipmentPosition,
    component: DefaultShipmentPositionComponent,
    event: ShipmentPositionComponent.Intent.NewBarcode,
) {
    // runCatching also catches CancellationException, so the onFailure branch below has to
    // re-raise cancellation itself.
    runCatching {
        when (position) {
            is AlcoholPosition -> {
                component.showLoading()
                try {
                    // The raw barcode value is classified first, so the processing step gets both
                    // the barcode object and its detected type.
                    val barcodeInfo = component.getBarcodeTypeUseCase(event.barcode.value)
                    component.processAlcoholBarcode(
                        position = position,
                        barcode = event.barcode,
                        barcodeType = barcodeInfo,
                    )
                } finally {
                    // Because this runs in finally, the indicator is hidden even when the lookup
                    // or processing throws or is cancelled.
                    component.hideLoading()
                }
            }

            is AlcoholSetPosition -> {
                // Same show, lookup, process and hide sequence as the alcohol branch, applied to
                // set positions.
                component.showLoading()
                try {
                    val barcodeInfo = component.getBarcodeTypeUseCase(event.barcode.value)
                    component.processAlcoholSetBarcode(
                        position = position,
                        barcode = event.barcode,
                        barcodeType = barcodeInfo,
                    )
                } finally {
                    component.hideLoading()
                }
            }

            is InternalMarkingPosition -> component.addPositionCis(
                cisBarcode = event.barcode,
            )

            is ExternalMarkingPosition -> component.addPositionCis(
                cisBarcode = event.barcode,
            )

            is SimplePosition -> component.updateWeightFromBarcode(
                position = position,
                barcode = event.barcode,
            )

            is ShipmentPosition.UnmarkedAlcoholPosition,
            is ShipmentPosition.VeterinaryRiskPosition -> Unit
        }
    }.onFailure { throwable ->
        Logger.e("", throwable)
        // A failure caused by cancellation must not be swallowed
        if (throwable is CancellationException) {
            // ensureActive throws only if this coroutine's job is cancelled; otherwise execution
            // continues past the logged failure.
            currentCoroutineContext().ensureActive()
        }
    }
}
