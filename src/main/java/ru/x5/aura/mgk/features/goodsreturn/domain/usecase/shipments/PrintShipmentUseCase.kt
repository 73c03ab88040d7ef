/*
 * Prints a shipment on the given Printer through the repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

class PrintShipmentUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    /**
     * copyCount is passed on without any check, and the block body returns Unit, so no print
     * result reaches callers.
     */
    suspend operator fun invoke(shipmentId: Long, printer: Printer, copyCount: Int) {
        shipmentRepository.printShipment(shipmentId, printer, copyCount)
    }
}
