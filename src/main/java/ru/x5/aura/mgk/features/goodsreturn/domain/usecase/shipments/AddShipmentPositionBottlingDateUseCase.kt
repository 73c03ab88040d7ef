/*
 * Adds a bottling date with a quantity to one shipment position by passing every argument,
 * including the force flag, unchanged to addPositionBottlingDate and returning its result.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class AddShipmentPositionBottlingDateUseCase(
    private val shipmentRepository: ShipmentRepository,
) {
    suspend operator fun invoke(
        shipmentId: Long,
        positionId: Long,
        date: LocalDate,
        quantity: Double,
        isForceQuantityUpdate: Boolean
    ) =
        shipmentRepository.addPositionBottlingDate(shipmentId, positionId, date, quantity, isForceQuantityUpdate)

}
