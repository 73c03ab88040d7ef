/*
 * Converts a shipment-info network response into the domain ShipmentInfo and replaces absent
 * optional lists and strings with empty values. Each shelf entry is mapped through mapShelf.
 * Client verification data is passed to ShipmentVerificationMapper only when the response marks it
 * as required.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.mapper

import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentInfoResponse
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShelfParcel
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShipmentInfo

internal object ShipmentInfoMapper {

    /**
     * needToVerify is null both when clientVerification is absent and when it is present with
     * required false. A required block that lacks fields makes the verification mapper throw,
     * which aborts the whole mapping.
     */
    operator fun invoke(response: ShipmentInfoResponse): ShipmentInfo {
        return ShipmentInfo(
            announcementId = response.announcementId,
            barcodes = response.barcodes ?: emptyList(),
            clientOrderId = response.clientOrderId,
            message = response.message ?: "",
            clientName = response.clientName ?: "",
            clientPhone = response.clientPhone ?: "",
            sessionId = response.sessionId ?: "",
            partnerName = response.partnerName,
            shelfInfo = response.shelfInfo?.map(::mapShelf) ?: emptyList(),
            needToVerify = response.clientVerification
                ?.takeIf { it.required }
                ?.let(ShipmentVerificationMapper::invoke),
            isMultiCode = response.isMulticode,
        )
    }

    /**
     * Copies the four shelf fields one to one, with no defaults, so their nullability follows the
     * response type.
     */
    private fun mapShelf(item: ShipmentInfoResponse.ShelfInfoResponse): ShelfParcel {
        return ShelfParcel(
            barcode = item.barcode,
            shelfNum = item.shelfNum,
            clientOrderId = item.clientOrderId,
            partnerName = item.partnerName,
        )
    }
}
