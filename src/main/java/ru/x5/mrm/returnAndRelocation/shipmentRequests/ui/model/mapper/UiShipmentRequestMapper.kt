/*
 * Builds a UiShipmentRequest from a domain ShipmentRequest for display. Plain fields are copied as
 * they are, and the status, shipment type and incoming type codes go through private when-based
 * translators that give null for unknown or missing codes. The optional recipient is passed to
 * UiRecipientMapper, and the affordance collection is reduced to a single release flag.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.IncomingType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequestAffordance
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequestState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiIncomingType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentType

object UiShipmentRequestMapper : (ShipmentRequest) -> UiShipmentRequest {
    override fun invoke(data: ShipmentRequest): UiShipmentRequest {
        return UiShipmentRequest(
                id = data.id,
                status = mapUiShipmentRequestState(data.status),
                shipmentType = mapUiShipmentType(data.shipmentTypeCode),
                documentName = data.name,
                documentNumber = data.docNumber,
                creationDateTime = data.creationDateTime,
                positionsCount = data.positionsCount,
                recipient = data.recipient?.let { UiRecipientMapper.invoke(it) },
                incomingType = mapUiIncomingType(data.incomingTypeCode),
                isReleaseAvailable = data.affordances.contains(ShipmentRequestAffordance.RELEASE)
        )
    }

    /**
     * Incoming types other than RTE, RTI and VGK, and null, map to null.
     */
    private fun mapUiIncomingType(incomingType: IncomingType?) = when (incomingType) {
        IncomingType.RTE -> UiIncomingType.EXTERNAL
        IncomingType.RTI -> UiIncomingType.INTERNAL
        IncomingType.VGK -> UiIncomingType.EXTERNAL_RECYCLABLE
        else -> null
    }

    /**
     * Every constant plus null is listed without an else, so a newly added ShipmentType makes this
     * expression fail to compile until it is handled; the cases match UiShipmentTypeMapper, but
     * this one also accepts null.
     */
    private fun mapUiShipmentType(shipmentType: ShipmentType?) = when (shipmentType) {
        ShipmentType.FK -> UiShipmentType.FK
        ShipmentType.RL -> UiShipmentType.RL
        ShipmentType.UNKNOWN -> null
        null -> null
    }

    /**
     * Each known state maps to the UI state of the same name; UNKNOWN and null both give a null
     * status.
     */
    private fun mapUiShipmentRequestState(shipmentRequestState: ShipmentRequestState?) = when (shipmentRequestState) {
        ShipmentRequestState.OPENED -> UiShipmentRequestState.OPENED
        ShipmentRequestState.PROGRESS -> UiShipmentRequestState.PROGRESS
        ShipmentRequestState.CONFIRMED -> UiShipmentRequestState.CONFIRMED
        ShipmentRequestState.CANCELED -> UiShipmentRequestState.CANCELED
        ShipmentRequestState.DECLINED -> UiShipmentRequestState.DECLINED
        ShipmentRequestState.CLOSED -> UiShipmentRequestState.CLOSED
        ShipmentRequestState.UNKNOWN -> null
        null -> null
    }
}
