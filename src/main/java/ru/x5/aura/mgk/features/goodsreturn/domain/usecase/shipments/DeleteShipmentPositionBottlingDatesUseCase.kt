/*
 * Deletes the listed bottling-date records from a shipment position; the id list goes to the
 * repository unchanged, so empty or duplicate ids are handled there.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class DeleteShipmentPositionBottlingDatesUseCase(
    private val shipmentRepository: ShipmentRepository,
) {
    suspend operator fun invoke(shipmentId: Long, positionId: Long, bottlingDateIds: List<Long>) =
        shipmentRepository.deletePositionBottlingDates(shipmentId, positionId, bottlingDateIds)

}
