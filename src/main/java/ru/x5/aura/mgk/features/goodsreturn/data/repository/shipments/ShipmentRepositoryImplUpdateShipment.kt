/*
 * Copies a domain update for one shipment into the API's UpdateShipmentParameters and sends it,
 * with the shipment id, through goodsReturnApi.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.repository.shipments

import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentParameters
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnUpdate

internal suspend fun ShipmentRepositoryImpl.sendUpdateShipment(
    shipmentId: Long,
    updateRequest: GoodsReturnUpdate.UpdateShipment
) {
    // Fields are passed by position, so this order must match the UpdateShipmentParameters
    // constructor; if two neighbouring fields share a type, swapping them would still compile but
    // send each value under the other's name.
    val updateShipmentParameters = UpdateShipmentParameters(
        updateRequest.orderNumber,
        updateRequest.driverName,
        updateRequest.vehicleNumber,
        updateRequest.factCargoQuantity,
        updateRequest.transportCompany,
        updateRequest.carBrand,
    )
    goodsReturnApi.updateShipment(shipmentId, updateShipmentParameters)
}
