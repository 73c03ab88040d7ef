/*
 * Converts one content item of a waiting-receipt bags response into its database entity and tags
 * it with a position supplied by the caller.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.database.entities.FivePostBagWaitingReceiptEntity
import ru.x5.mrm.fivepost.data.api.response.WaitingReceiptBagsResponse

object FivePostWaitingReceiptBagEntityMapper :
    (Int, WaitingReceiptBagsResponse.Content) -> FivePostBagWaitingReceiptEntity {

    /**
     * Bag-prefixed response fields map to shorter entity names: bagBarcode to barcode,
     * maskedBagBarcode to maskedBarcode, and localizedBagPointType to localizedPointType. The
     * other values pass through unchanged.
     */
    override fun invoke(position: Int, response: WaitingReceiptBagsResponse.Content) =
        FivePostBagWaitingReceiptEntity(
            barcode = response.bagBarcode,
            maskedBarcode = response.maskedBagBarcode,
            localizedPointType = response.localizedBagPointType,
            cargoesCount = response.cargoesCount,
            senderLocationId = response.senderLocationId,
            storePlannedArrivalDateTime = response.storePlannedArrivalDateTime,
            warehouseName = response.warehouseName,
            incidentNumber = response.incidentNumber,
            tagValue = response.tagValue,
            position = position
        )

}
