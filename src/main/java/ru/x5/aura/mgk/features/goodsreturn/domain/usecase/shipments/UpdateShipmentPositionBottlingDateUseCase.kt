/*
 * Forwards an edit of one bottling-date entry of a shipment position to the repository, with the
 * date, quantity and force flag passed as given.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class UpdateShipmentPositionBottlingDateUseCase(
    private val shipmentRepository: ShipmentRepository,
) {
    /**
     * The three ids pick the shipment, the position and the bottling-date entry; nothing is
     * checked here, so validation rests with the repository.
     */
    suspend operator fun invoke(
        shipmentId: Long,
        positionId: Long,
        bottlingDateId: Long,
        date: LocalDate,
        quantity: Double,
        isForceQuantityUpdate: Boolean,
    ) {
        shipmentRepository.updatePositionBottlingDate(
            shipmentId = shipmentId,
            positionId = positionId,
            bottlingDateId = bottlingDateId,
            date = date,
            quantity = quantity,
            isForceQuantityUpdate = isForceQuantityUpdate,
        )
    }
}
