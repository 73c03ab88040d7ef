/*
 * Maps the cancel-reasons response into the shipment's domain cancel-reasons info. It copies the
 * transport-order flag and the code and description of each reason.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCancelReasonsInfoResponse
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment

class ShipmentCancelReasonsInfoMapper : Mapper<ShipmentCancelReasonsInfoResponse, Shipment.ShipmentCancelReasonsInfo> {

    override fun map(t: ShipmentCancelReasonsInfoResponse): Shipment.ShipmentCancelReasonsInfo =
        t.run {
            // A missing reasons list becomes an empty list, so callers never receive null reasons.
            Shipment.ShipmentCancelReasonsInfo(
                isTransportOrderEnabled = isTransportOrderEnabled,
                reasons = this.reasons?.map { reason ->
                    Shipment.ShipmentCancelReason(
                        code = reason.code,
                        description = reason.description
                    )
                }.orEmpty()
            )
        }
}
