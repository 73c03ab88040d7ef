/*
 * Keeps the list screen's latest UI state, starting from an empty document list. update maps each
 * domain document through UiShipmentDocumentMapper, replaces only the documents field, and returns
 * the new state for the view model to post.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.list

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.model.ShipmentDocumentListUIState
import ru.x5.mrm.returnAndRelocation.shipment.ui.mapper.UiShipmentDocumentMapper

class ShipmentDocumentListStateManager : BaseStateManager<ShipmentDocumentListUIState>() {

    override var state = ShipmentDocumentListUIState(emptyList())

    fun update(documents: List<ShipmentDocument>): ShipmentDocumentListUIState {
        state = state.copy(
            documents = documents.map(UiShipmentDocumentMapper)
        )
        return state
    }
}
