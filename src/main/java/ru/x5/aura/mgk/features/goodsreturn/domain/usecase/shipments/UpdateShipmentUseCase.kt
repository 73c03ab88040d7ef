/*
 * Updates a shipment's header fields by packing them into one GoodsReturnUpdate.UpdateShipment
 * request and passing that request to the repository together with the shipment id.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnUpdate
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class UpdateShipmentUseCase(
    private val shipmentRepository: ShipmentRepository,
) {
    /**
     * Every field is nullable and goes into the request without checks, so the caller alone
     * decides which values are set.
     */
    suspend operator fun invoke(
        shipmentId: Long,
        orderNumber: String?,
        driverName: String?,
        vehicleNumber: String?,
        factCargoQuantity: Int?,
        transportCompany: String?,
        carBrand: String?,
    ) {

        // Bundling the fields keeps the repository call down to an id plus a single update value.
        val shipmentUpdate = GoodsReturnUpdate.UpdateShipment(
            orderNumber = orderNumber,
            driverName = driverName,
            vehicleNumber = vehicleNumber,
            factCargoQuantity = factCargoQuantity,
            transportCompany = transportCompany,
            carBrand = carBrand,
        )
        shipmentRepository.updateShipment(
            shipmentId = shipmentId,
            updateRequest = shipmentUpdate,
        )
    }
}
