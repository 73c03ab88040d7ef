/*
 * Immutable state of the document list screen, holding the UI documents it shows.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.model

import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocument

data class ShipmentDocumentListUIState(val documents: List<UiShipmentDocument>)
