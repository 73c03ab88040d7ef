/*
 * Converts a status check response into the domain Status, copying most fields directly, matching
 * two string fields to enums and giving defaults to an absent message and absent flags.
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.features.fivePost.status.data.api.response.CheckStatusResponse
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status

internal object StatusResponseMapper {

    /**
     * State is chosen by an exact, case-sensitive match against the Status.State names and falls
     * back to UNDEFINED. orderType has no fallback: a value that names no Status.OrderType entry
     * makes error() throw IllegalStateException, and the whole mapping fails.
     */
    operator fun invoke(response: CheckStatusResponse): Status {
        // A null message becomes an empty string, and the four nullable permission flags become
        // false; withdrawnDate and shippedFromStoreDate are renamed to withdrawDate and
        // shipmentDate.
        return Status(
            id = response.id,
            barcode = response.barcode,
            scanId = response.scanId,
            clientOrderId = response.clientOrderId,
            contractorName = response.contractorName,
            expireDate = response.expireDate,
            state = Status.State.entries.find { it.name == response.status } ?: Status.State.UNDEFINED,
            localizedStatus = response.localizedStatus,
            message = response.message ?: "",
            isRedirectionPossible = response.isRedirectionPossible ?: false,
            isReceivingPossible = response.isReceivingPossible ?: false,
            canPutInPostamat = response.canPutInPostamat ?: false,
            isMultiParcel = response.isMultiParcel,
            shelfNo = response.shelfNo,
            localizedPointType = response.localizedPointType,
            expireName = response.expireName,
            additionalName = response.additionalName,
            additionalDate = response.additionalDate,
            withdrawDate = response.withdrawnDate,
            shipmentDate = response.shippedFromStoreDate,
            needPrintBarcode = response.needPrintBarcode,
            orderType = Status.OrderType.entries.find { it.name == response.orderType }
                ?: error("Unknown orderType: ${response.orderType}"),
            isShelfUpdatingPossible = response.isShelfUpdatingPossible ?: false
        )
    }
}
