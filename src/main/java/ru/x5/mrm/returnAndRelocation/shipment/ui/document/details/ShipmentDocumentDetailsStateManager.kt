/*
 * Owns the details screen state: it starts with no document, no positions, both availability flags
 * false and NON_STATE. update maps the domain document and its positions to UI models and derives
 * both flags. updateShipmentStateAction replaces only the action. Both store the new state and
 * return it, and each keeps the fields the other sets, so they may be called in either order.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.details

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPositionInfo
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model.ShipmentDocumentDetailsUIState
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model.ShipmentStateAction
import ru.x5.mrm.returnAndRelocation.shipment.ui.mapper.UiShipmentDocumentMapper
import ru.x5.mrm.returnAndRelocation.shipment.ui.mapper.UiShipmentPositionInfoMapper

class ShipmentDocumentDetailsStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<ShipmentDocumentDetailsUIState>() {

    /**
     * These message strings are resolved through the resource delegate only when first read.
     */
    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val noPositionInDocument by resourceDelegate.lazyString(R.string.no_position_in_document)
    val payAttention by resourceDelegate.lazyString(R.string.pay_attention)
    val whenCountingRecyclablesYouMustIndicateQuantityInPackages by resourceDelegate.lazyString(R.string.when_counting_recyclables_you_must_indicate_quantity_in_packages)

    /**
     * In this initial state the footer is hidden, because neither release nor completion is
     * available.
     */
    override var state: ShipmentDocumentDetailsUIState = ShipmentDocumentDetailsUIState(
        null,
        emptyList(),
        false,
        false,
        ShipmentStateAction.NON_STATE
    )

    /**
     * The shipment state action is carried over from the previous state. isReleaseAvailable comes
     * from the document status, not from the positions.
     */
    fun update(
        document: ShipmentDocument,
        positions: List<ShipmentPositionInfo>
    ): ShipmentDocumentDetailsUIState {
        val uiDocument = UiShipmentDocumentMapper(document)
        // Each position is mapped on its own, so the UI list keeps the order and size of the
        // input; an empty list gives an empty list.
        val uiPositions = positions.map(UiShipmentPositionInfoMapper::invoke)

        state = state.copy(
            document = uiDocument,
            positions = uiPositions,
            isCompletionAvailable = document.isCompletionAvailable,
            isReleaseAvailable = document.status.isShipmentMayBeReleasable()
        )

        return state
    }

    /**
     * Nothing else changes here, so a later update call keeps this action.
     */
    fun updateShipmentStateAction(shipmentStateAction: ShipmentStateAction): ShipmentDocumentDetailsUIState {
        state = state.copy(shipmentStateAction = shipmentStateAction)
        return state
    }
}
