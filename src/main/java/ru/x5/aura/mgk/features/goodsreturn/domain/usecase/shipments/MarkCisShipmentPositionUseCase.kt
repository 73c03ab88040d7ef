/*
 * Marks a shipment position with a cis described by a CisInfo object, forwarding both ids and that
 * object to markCisPositionForShipment and returning its result.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.CisInfo
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class MarkCisShipmentPositionUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke(shipmentId: Long, positionId: Long, cisInfo: CisInfo) =
        shipmentRepository.markCisPositionForShipment(shipmentId, positionId, cisInfo)
}
