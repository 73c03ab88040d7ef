/*
 * Maps shipment info from the data layer into the domain shipment, copying each top-level field by
 * name and converting each nested shelf entry.
 */
package ru.x5.mrm.fivepost.domain.mapper

import ru.x5.mrm.fivepost.data.model.ShipmentInfo
import ru.x5.mrm.fivepost.domain.Shipment

object ShipmentMapper : (ShipmentInfo) -> Shipment {

    override fun invoke(shipmentInfo: ShipmentInfo): Shipment {
        return with(shipmentInfo) {
            // Shelf entries are rebuilt one by one, keeping their order, so an empty shelf list
            // stays empty; the barcode list and the other values are passed through as they are.
            Shipment(
                announcementId = announcementId,
                barcodes = barcodes,
                clientOrderId = clientOrderId,
                message = message,
                clientName = clientName,
                clientPhone = clientPhone,
                sessionId = sessionId,
                partnerName = partnerName,
                shelfInfo = shelfInfo.map { shelf ->
                    Shipment.ShelfInfo(
                        barcode = shelf.barcode,
                        shelfNum = shelf.shelfNum,
                        clientOrderId = shelf.clientOrderId,
                        partnerName = shelf.partnerName,
                    )
                },
                isMultiCode = isMultiCode,
            )
        }
    }

}
