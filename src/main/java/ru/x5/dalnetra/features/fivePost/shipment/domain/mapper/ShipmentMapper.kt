/*
 * Converts a ShipmentInfo into a Shipment by copying every field except needToVerify, which is
 * dropped.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.mapper

import ru.x5.dalnetra.features.fivePost.shipment.domain.model.Shipment
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShipmentInfo

internal object ShipmentMapper {

    operator fun invoke(shipmentInfo: ShipmentInfo): Shipment {
        return with(shipmentInfo) {
            // Arguments are passed by position, so their order must match Shipment's constructor;
            // several neighbours share a type (clientName and clientPhone are both String), so a
            // reordering would still compile but swap values.
            Shipment(
                announcementId,
                barcodes,
                clientOrderId,
                message,
                clientName,
                clientPhone,
                sessionId,
                partnerName,
                shelfInfo,
                isMultiCode
            )
        }
    }
}
