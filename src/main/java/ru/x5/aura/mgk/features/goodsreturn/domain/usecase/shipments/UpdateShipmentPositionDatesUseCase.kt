/*
 * Sends the production and expiration dates of one shipment position to the repository as its
 * veterinary dates.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class UpdateShipmentPositionDatesUseCase(
    private val shipmentRepository: ShipmentRepository,
) {
    /**
     * Either date may be null; nulls are forwarded as they are, and the repository decides what a
     * null means for the stored value.
     */
    suspend operator fun invoke(
        shipmentId: Long,
        positionId: Long,
        productionDate: LocalDate?,
        expirationDate: LocalDate?,
    ) {
        shipmentRepository.updatePositionVeterinaryDates(
            shipmentId = shipmentId,
            positionId = positionId,
            productionDate = productionDate,
            expirationDate = expirationDate,
        )
    }
}
