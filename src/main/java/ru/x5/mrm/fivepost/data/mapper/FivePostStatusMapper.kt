/*
 * Builds the domain Status from a check-status response and fills gaps with defaults. A missing
 * message becomes empty, missing capability flags become false, and an unrecognised status name
 * falls back to UNDEFINED.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.fivepost.data.api.response.CheckStatusResponse
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.una.errors.types.FivePostException

object FivePostStatusMapper : (CheckStatusResponse) -> Status {

    /**
     * State and order type both match by exact, case-sensitive enum name, but they fail
     * differently. An odd status quietly becomes UNDEFINED, while a null or unknown order type
     * throws InvalidFormat and rejects the whole response. Withdrawn and shipped-from-store dates
     * are renamed to withdrawDate and shipmentDate.
     */
    override fun invoke(response: CheckStatusResponse) =
        Status(
            id = response.id,
            barcode = response.barcode,
            scanId = response.scanId,
            clientOrderId = response.clientOrderId,
            contractorName = response.contractorName,
            state = Status.State.entries.find { it.name == response.status } ?: Status.State.UNDEFINED,
            localizedStatus = response.localizedStatus,
            message = response.message.orEmpty(),
            isRedirectionPossible = response.isRedirectionPossible ?: false,
            isReceivingPossible = response.isReceivingPossible ?: false,
            canPutInPostamat = response.canPutInPostamat ?: false,
            isMultiParcel = response.isMultiParcel,
            shelfNo = response.shelfNo,
            expireName = response.expireName,
            expireDate = response.expireDate,
            additionalName = response.additionalName,
            additionalDate = response.additionalDate,
            localizedPointType = response.localizedPointType,
            withdrawDate = response.withdrawnDate,
            shipmentDate = response.shippedFromStoreDate,
            needPrintBarcode = response.needPrintBarcode,
            orderType = response.orderType?.let { type -> Status.OrderType.entries.find { it.name == type } }
                ?: throw FivePostException.InvalidFormat(null),
            isShelfUpdatingPossible = response.isShelfUpdatingPossible ?: false
        )

}
