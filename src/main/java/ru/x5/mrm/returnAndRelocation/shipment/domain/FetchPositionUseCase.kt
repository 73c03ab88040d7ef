/*
 * Builds one detailed shipment position. It loads the raw position, fetches the photo for its PLU,
 * and passes both to a mapper that picks the position's subtype. Veterinary-risk positions then
 * get their stacks, loaded by shipment and PLU. Unmarked alcohol positions get bottling dates,
 * loaded by shipment and position. These lists are assigned onto the mapped object afterwards, so
 * they must be mutable properties.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionBottlingDateRepository
import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionRepository
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionPhotos
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.ShipmentPositionBottlingDateMapper
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.ShipmentPositionTypedMapper
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.ShipmentVeterinaryRiskPositionStackMapper

class FetchPositionUseCase(
    private val positionRepository: ShipmentPositionRepository,
    private val bottlingDateRepository: ShipmentPositionBottlingDateRepository
) {

    suspend operator fun invoke(shipmentId: String, positionId: String): ShipmentPosition {
        val positionData: DataShipmentPosition = positionRepository.fetchPosition(
            shipmentId = shipmentId,
            positionId = positionId
        )

        // The photo request takes a list of PLUs. With one PLU only the first result is used, and
        // null means no photo came back.
        val photo: DataShipmentPositionPhotos? = positionRepository.fetchPositionsPhotos(listOf(positionData.plu)).firstOrNull()

        val position: ShipmentPosition = ShipmentPositionTypedMapper(
            data = positionData,
            photos = photo
        )

        if (position is ShipmentPosition.VeterinaryRiskPosition) {
            val stacks = positionRepository.fetchPositionStacks(
                shipmentId = shipmentId,
                plu = position.product.plu
            ).map {
                ShipmentVeterinaryRiskPositionStackMapper(
                    data = it
                )
            }

            // A single fetched stack is stored as an empty list, so only two or more stacks reach
            // the position. For example, three fetched stacks stay three, while one becomes zero.
            position.stacks = if (stacks.size == 1) emptyList() else stacks
        }

        // A count of zero skips the bottling-date request entirely and leaves bottlingDates as the
        // mapper set them.
        if (position is ShipmentPosition.UnmarkedAlcoholPosition && position.bottlingDatesCount != 0) {
            val bottlingDates = bottlingDateRepository.fetchBottlingDates(
                shipmentId = shipmentId,
                positionId = positionId
            ).map {
                ShipmentPositionBottlingDateMapper(
                    data = it
                )
            }

            position.bottlingDates = bottlingDates
        }

        return position
    }
}
