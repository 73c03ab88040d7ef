/*
 * Builds the shipment info model from a shipment info response. Missing barcode and shelf lists
 * become empty lists, and a missing message, client name, phone or session id becomes an empty
 * string. announcementId, clientOrderId, partnerName and isMulticode are copied unchanged.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.fivepost.data.api.response.ShipmentInfoResponse
import ru.x5.mrm.fivepost.data.model.ShipmentInfo
import ru.x5.mrm.fivepost.data.model.ShipmentVerificationStatus

object FivePostShipmentInfoMapper : Function1<ShipmentInfoResponse, ShipmentInfo> {

    override fun invoke(response: ShipmentInfoResponse): ShipmentInfo = with(response) {
        // The verification result from FivePostShipmentVerificationMapper is kept only when it is
        // a NeedToVerify. Any other status, or no verification at all, leaves needToVerify null.
        ShipmentInfo(
            announcementId = announcementId,
            barcodes = barcodes ?: emptyList(),
            clientOrderId = clientOrderId,
            message = message ?: "",
            clientName = clientName ?: "",
            clientPhone = clientPhone ?: "",
            sessionId = sessionId ?: "",
            partnerName = partnerName,
            shelfInfo = shelfInfo?.map(this@FivePostShipmentInfoMapper::map) ?: emptyList(),
            needToVerify = clientVerification
                ?.let { verification ->
                    FivePostShipmentVerificationMapper(verification) as? ShipmentVerificationStatus.NeedToVerify
                },
            isMultiCode = isMulticode
        )
    }

    /**
     * Copies the four fields of one shelf entry. It is applied to each shelfInfo item through a
     * function reference.
     */
    private fun map(t: ShipmentInfoResponse.ShelfInfoResponse): ShipmentInfo.ShelfInfo = with(t) {
        ShipmentInfo.ShelfInfo(
            barcode = barcode,
            shelfNum = shelfNum,
            clientOrderId = clientOrderId,
            partnerName = partnerName
        )
    }
}
