/*
 * Immutable snapshot of the shipment document details screen: document, its positions,
 * availability flags and the current state action.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model

import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPositionInfo

data class ShipmentDocumentDetailsUIState(
    val document: UiShipmentDocument?,
    val positions: List<UiShipmentPositionInfo>,
    val isCompletionAvailable: Boolean,
    val isReleaseAvailable: Boolean,
    val shipmentStateAction: ShipmentStateAction,
)
