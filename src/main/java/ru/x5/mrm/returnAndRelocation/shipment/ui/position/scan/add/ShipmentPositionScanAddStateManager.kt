/*
 * Keeps the add-scan screen's UI state and the texts it needs. Localised strings are pulled
 * through the resource delegate and exposed as plain getters, while two private texts are only
 * combined into the not-all-stamps message. update maps a domain position into the state and
 * updateNotify sets the notify flag; each replaces the held state and returns the new value so
 * callers can render it.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.mapper.UiShipmentPositionTypedMapper
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.model.ShipmentPositionScanAddUIState

class ShipmentPositionScanAddStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<ShipmentPositionScanAddUIState>() {

    /**
     * Each text comes from a property delegate supplied by the resource delegate; the getters
     * below only forward to these fields.
     */
    private val errorLazy by
    resourceDelegate.lazyString(R.string.error)

    private val forThisProductOnlyAlcoholStampScanningAllowedLazy by
    resourceDelegate.lazyString(R.string.for_this_product_only_alcohol_stamps_scanning_allowed)

    private val forThisProductOnlyCisScanningAllowedLazy by
    resourceDelegate.lazyString(R.string.for_this_product_only_cis_scanning_allowed)

    private val thisAlcoholStampHasAlreadyBeenScannedLazy by
    resourceDelegate.lazyString(R.string.this_alcohol_stamp_has_already_been_scanned)

    private val payAttentionLazy by
    resourceDelegate.lazyString(R.string.pay_attention)

    private val confirmLazy by
    resourceDelegate.lazyString(R.string.confirm)

    private val cancelLazy by
    resourceDelegate.lazyString(R.string.cancel)

    private val thisAlcoholSetWillNotBeSavedLazy by
    resourceDelegate.lazyString(R.string.this_alcohol_set_will_not_be_saved)

    private val notScannedAllStampsOfCurrentSetLazy by
    resourceDelegate.lazyString(R.string.not_scanned_all_stamps_in_current_set)


    /**
     * String resources
     */
    val error: String
        get() = errorLazy

    val forThisProductOnlyAlcoholStampScanningAllowed: String
        get() = forThisProductOnlyAlcoholStampScanningAllowedLazy

    val forThisProductOnlyCisScanningAllowed: String
        get() = forThisProductOnlyCisScanningAllowedLazy

    val thisAlcoholStampHasAlreadyBeenScanned: String
        get() = thisAlcoholStampHasAlreadyBeenScannedLazy

    val payAttention: String
        get() = payAttentionLazy

    val confirm: String
        get() = confirmLazy

    val cancel: String
        get() = cancelLazy

    /**
     * Kept private because callers only see them joined by getNotAllStampsScannedMessage.
     */
    private val thisAlcoholSetWillNotBeSaved: String
        get() = thisAlcoholSetWillNotBeSavedLazy

    private val notScannedAllStampsOfCurrentSet: String
        get() = notScannedAllStampsOfCurrentSetLazy

    /**
     * Starts with no position and notify off until update or updateNotify runs.
     */
    override var state = ShipmentPositionScanAddUIState(null, false)

    /**
     * Puts the two texts on separate lines, with the not-scanned notice first and the
     * will-not-be-saved notice second.
     */
    fun getNotAllStampsScannedMessage() = "$notScannedAllStampsOfCurrentSet\n$thisAlcoholSetWillNotBeSaved"

    fun update(position: ShipmentPosition): ShipmentPositionScanAddUIState {
        // The positional copy replaces only the first field with the mapped position; notify
        // keeps its current value.
        state = state.copy(
            UiShipmentPositionTypedMapper.invoke(position)
        )
        return state
    }

    /**
     * Replaces only notify and keeps the mapped position, so it can be called before or after
     * update without losing either field.
     */
    fun updateNotify(notify: Boolean): ShipmentPositionScanAddUIState {
        state = state.copy(notify = notify)
        return state
    }

}
