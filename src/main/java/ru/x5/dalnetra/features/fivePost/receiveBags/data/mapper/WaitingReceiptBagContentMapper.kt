/*
 * Converts one Content entry of the waiting-receipt bags response into a domain BagWaitingReceipt,
 * not the whole response. Three bag-prefixed names are shortened: bagBarcode becomes barcode, and
 * the masked barcode and point type change the same way. The other six fields keep their names and
 * values.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.mapper

import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.WaitingReceiptBagsResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.BagWaitingReceipt

object WaitingReceiptBagContentMapper {
    operator fun invoke(response: WaitingReceiptBagsResponse.Content): BagWaitingReceipt {
        return BagWaitingReceipt(
            barcode = response.bagBarcode,
            maskedBarcode = response.maskedBagBarcode,
            localizedPointType = response.localizedBagPointType,
            cargoesCount = response.cargoesCount,
            senderLocationId = response.senderLocationId,
            storePlannedArrivalDateTime = response.storePlannedArrivalDateTime,
            warehouseName = response.warehouseName,
            incidentNumber = response.incidentNumber,
            tagValue = response.tagValue
        )
    }
}
