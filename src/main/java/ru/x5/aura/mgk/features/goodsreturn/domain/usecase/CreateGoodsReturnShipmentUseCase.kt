/*
 * Creates a goods-return shipment by forwarding the request to ShipmentRepository.createShipment
 * and returning its result unchanged, with no validation here.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.model.CreateGoodsReturnShipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class CreateGoodsReturnShipmentUseCase(private val shipmentRepository: ShipmentRepository) {

    suspend operator fun invoke(data: CreateGoodsReturnShipment): Shipment {
        return shipmentRepository.createShipment(data)
    }
}
