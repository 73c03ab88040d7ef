/*
 * Holds the UI state of the screen that removes scanned marks from a shipment position. Each
 * update replaces the whole state with a copy that changes one field and returns the new state to
 * the caller. Until the first update, no position is set, the deleted-mark count is zero and
 * notify is off.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.mapper.UiShipmentPositionTypedMapper
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.model.ShipmentPositionScanDeleteUIState

class ShipmentPositionScanDeleteStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<ShipmentPositionScanDeleteUIState>() {
    /**
     * These three message strings are looked up through resourceDelegate only when first read, not
     * at construction.
     */
    val error by resourceDelegate.lazyString(R.string.error)
    val forThisProductOnlyCisScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_cis_scanning_allowed)
    val forThisProductOnlyAlcoholStampScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_alcohol_stamps_scanning_allowed)

    override var state = ShipmentPositionScanDeleteUIState(
        position = null,
        deletedMarkCount = 0,
        notify = false
    )

    fun update(position: ShipmentPosition): ShipmentPositionScanDeleteUIState {
        // The domain position becomes a UI model through the mapper, and the count and notify
        // fields are kept.
        state = state.copy(position = UiShipmentPositionTypedMapper(position))
        return state
    }

    fun updateNotify(notify: Boolean): ShipmentPositionScanDeleteUIState {
        state = state.copy(notify = notify)
        return state
    }

    /**
     * The count is stored as given, with no check against the previous value or the position.
     */
    fun updateDeletedMarkCount(count: Int): ShipmentPositionScanDeleteUIState {
        state = state.copy(deletedMarkCount = count)
        return state
    }
}
