/*
 * Produces the shipment's position list. It loads all positions and requests photos for all their
 * PLUs in one call. It then maps each position with the first photo whose PLU matches, and merges
 * positions sharing a PLU into one entry.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionRepository
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionPhotos
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPositionInfo
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.ShipmentPositionInfoMapper

/**
 * получение списка позиций
 */
class FetchPositionsUseCase(
    private val repository: ShipmentPositionRepository
) {

    suspend operator fun invoke(shipmentId: String): List<ShipmentPositionInfo> {

        val positions: List<DataShipmentPosition> = repository.fetchPositions(shipmentId)
        // PLUs are passed as they come, so the list may hold duplicates. A position with no
        // matching photo is mapped with null photos.
        val productsPhotos: List<DataShipmentPositionPhotos> = repository.fetchPositionsPhotos(positions.map { it.plu })

        return positions
            .map { summary ->
                ShipmentPositionInfoMapper(
                    data = summary,
                    photos = productsPhotos.find { it.plu == summary.plu }
                )
            }.joinPositionsWithSamePlu()
    }

    /**
     * Если позиция с одним и тем же кодом товара встречается больше одного раза,
     * нужно указать ее только один раз, а кол-во суммировать.
     */
    private fun List<ShipmentPositionInfo>.joinPositionsWithSamePlu(): List<ShipmentPositionInfo> {
        // groupBy keeps groups in first-appearance order and never yields an empty group, so
        // first() cannot fail. A one-item group is returned unchanged. A larger group becomes a
        // new entry that takes id, product, isInputByUom and type from its first item and sums
        // targetQuantity and quantity; for example, quantities 2 and 3 give 5.
        return groupBy { it.product.plu }
            .map { (_, positionsWithSamePlu) ->
                positionsWithSamePlu
                    .first() // нулей там точно нет)
                    .takeIf { positionsWithSamePlu.size == 1 }
                    ?: ShipmentPositionInfo(
                        id = positionsWithSamePlu.first().id,
                        product = positionsWithSamePlu.first().product,
                        targetQuantity = positionsWithSamePlu.map { it.targetQuantity }.sum(),
                        quantity = positionsWithSamePlu.map { it.quantity }.sum(),
                        isInputByUom = positionsWithSamePlu.first().isInputByUom,
                        type = positionsWithSamePlu.first().type
                    )
            }
    }
}
