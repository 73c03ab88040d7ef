/*
 * Asks the marking repository which BarcodeType a scanned barcode string has and returns it
 * unchanged; the result is non-null, so every barcode maps to some type here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.BarcodeType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionMarkingRepository

@Deprecated("")
class GetBarcodeTypeUseCase(private val repository: ShipmentPositionMarkingRepository) {

    suspend operator fun invoke(barcode: String): BarcodeType {
        return repository.getBarcodeType(barcode)
    }
}
