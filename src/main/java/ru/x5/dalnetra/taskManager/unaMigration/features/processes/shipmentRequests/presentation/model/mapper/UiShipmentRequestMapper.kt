/*
 * Builds a UiShipmentRequest from a domain ShipmentRequest. Plain fields are copied, and the
 * recipient is passed to UiRecipientMapper. Status, shipment type and incoming type are translated
 * by three private when-lookups, which return null for values they do not handle, so the matching
 * UI field becomes null instead of failing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.IncomingType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequestAffordance
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequestState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiIncomingType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequestState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentType

@Deprecated("")
object UiShipmentRequestMapper {
    /**
     * A null recipient stays null instead of going through UiRecipientMapper. isReleaseAvailable is
     * true only when affordances contains RELEASE, so an empty set gives false.
     */
    operator fun invoke(data: ShipmentRequest): UiShipmentRequest = with(data) {
        // The named arguments carry renames: name becomes documentName, docNumber becomes
        // documentNumber, and the *Code properties feed the type fields.
        UiShipmentRequest(
            id = id,
            status = mapUiShipmentRequestState(status),
            shipmentType = mapUiShipmentType(shipmentTypeCode),
            documentName = name,
            documentNumber = docNumber,
            recipient = recipient?.let(UiRecipientMapper::invoke),
            creationDateTime = creationDateTime,
            positionsCount = positionsCount,
            incomingType = mapUiIncomingType(incomingTypeCode),
            isReleaseAvailable = affordances.contains(ShipmentRequestAffordance.RELEASE)
        )
    }

    /**
     * This lookup uses an else branch, so null and any IncomingType other than RTE, VGK and RTI
     * give null, and new constants compile without a branch. For example, VGK maps to
     * EXTERNAL_RECYCLABLE.
     */
    private fun mapUiIncomingType(incomingType: IncomingType?): UiIncomingType? = when (incomingType) {
        IncomingType.RTE -> UiIncomingType.EXTERNAL
        IncomingType.VGK -> UiIncomingType.EXTERNAL_RECYCLABLE
        IncomingType.RTI -> UiIncomingType.INTERNAL
        else -> null
    }

    /**
     * There is no else branch; UNKNOWN and null are listed explicitly, so adding a ShipmentType
     * value stops this from compiling until it gets a branch. It matches UiShipmentTypeMapper but
     * also accepts null.
     */
    private fun mapUiShipmentType(shipmentType: ShipmentType?): UiShipmentType? = when (shipmentType) {
        ShipmentType.RL -> UiShipmentType.RL
        ShipmentType.FK -> UiShipmentType.FK
        ShipmentType.UNKNOWN, null -> null
    }

    /**
     * Each known state maps to the UI state of the same name. There is no else, so a new
     * ShipmentRequestState must get a branch here before the code compiles.
     */
    private fun mapUiShipmentRequestState(shipmentRequestState: ShipmentRequestState?): UiShipmentRequestState? =
        when (shipmentRequestState) {
            ShipmentRequestState.DECLINED -> UiShipmentRequestState.DECLINED
            ShipmentRequestState.CONFIRMED -> UiShipmentRequestState.CONFIRMED
            ShipmentRequestState.OPENED -> UiShipmentRequestState.OPENED
            ShipmentRequestState.PROGRESS -> UiShipmentRequestState.PROGRESS
            ShipmentRequestState.CANCELED -> UiShipmentRequestState.CANCELED
            ShipmentRequestState.CLOSED -> UiShipmentRequestState.CLOSED
            ShipmentRequestState.UNKNOWN, null -> null
        }
}
