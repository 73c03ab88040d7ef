/*
 * Holds the UI state of one shipment position screen and builds its display strings. Each update
 * method replaces the stored state with a copy that changes one field, keeps the others as they
 * were, and returns the new state. Fixed dialog and error texts come from resources through
 * ResourceDelegate. The added-quantity message picks its number formatter by product unit.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.CountedQuantity
import ru.x5.mrm.returnAndRelocation.shipment.ui.mapper.UiShipmentPositionTypedMapper
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState

class ShipmentPositionStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<ShipmentPositionUIState>() {

    /**
     * Initial state before any position is set: two null values and two false flags, so every
     * later change goes through copy.
     */
    override var state = ShipmentPositionUIState(null, null, false, false)

    /**
     * Each text is fetched through resourceDelegate.lazyString and held in a private delegate,
     * which the public property of the same name below reads through.
     */
    private val questionMessageLazy = resourceDelegate.lazyString(R.string.are_you_sure)
    private val positionWillBeRemovedFromDocumentLazy = resourceDelegate.lazyString(R.string.this_position_will_be_cleared)
    private val whatQuantityYouWantToDeleteLazy = resourceDelegate.lazyString(R.string.what_quantity_you_want_to_delete)
    private val scannedWrongProductScanProductOnScreenLazy = resourceDelegate.lazyString(R.string.scanned_wrong_product_scan_product_on_screen)
    private val forThisProductOnlyAlcoholStampScanningAllowedLazy = resourceDelegate.lazyString(R.string.for_this_product_only_alcohol_stamps_scanning_allowed)
    private val forThisProductOnlyCisScanningAllowedLazy = resourceDelegate.lazyString(R.string.for_this_product_only_cis_scanning_allowed)
    private val thisAlcoholStampHasAlreadyBeenScannedLazy = resourceDelegate.lazyString(R.string.this_alcohol_stamp_has_already_been_scanned)
    private val productNotFoundGkLazy = resourceDelegate.lazyString(R.string.product_not_found_gk)
    private val deleteAllLazy = resourceDelegate.lazyString(R.string.delete_all)
    private val deleteSomeLazy = resourceDelegate.lazyString(R.string.delete_some)
    private val errorLazy = resourceDelegate.lazyString(R.string.error)
    private val confirmLazy = resourceDelegate.lazyString(R.string.confirm)
    private val cancelLazy = resourceDelegate.lazyString(R.string.cancel)

    /**
     * Read-only views over the delegates above; callers see plain String values.
     */
    val questionMessage by questionMessageLazy
    val positionWillBeRemovedFromDocument by positionWillBeRemovedFromDocumentLazy
    val whatQuantityYouWantToDelete by whatQuantityYouWantToDeleteLazy
    val scannedWrongProductScanProductOnScreen by scannedWrongProductScanProductOnScreenLazy
    val forThisProductOnlyAlcoholStampScanningAllowed by forThisProductOnlyAlcoholStampScanningAllowedLazy
    val forThisProductOnlyCisScanningAllowed by forThisProductOnlyCisScanningAllowedLazy
    val thisAlcoholStampHasAlreadyBeenScanned by thisAlcoholStampHasAlreadyBeenScannedLazy
    val productNotFoundGk by productNotFoundGkLazy
    val deleteAll by deleteAllLazy
    val deleteSome by deleteSomeLazy
    val error by errorLazy
    val confirm by confirmLazy
    val cancel by cancelLazy

    /**
     * The domain position is converted by UiShipmentPositionTypedMapper before it is stored, so
     * the state holds only the mapped UI form.
     */
    fun update(position: ShipmentPosition): ShipmentPositionUIState {
        state = state.copy(position = UiShipmentPositionTypedMapper(position))
        return state
    }

    /**
     * Null is accepted and stored as is, which clears any previously counted quantity.
     */
    fun updateCountedQuantity(countedQuantity: CountedQuantity?): ShipmentPositionUIState {
        state = state.copy(countedQuantity = countedQuantity)
        return state
    }

    /**
     * Stores the production-date error flag and leaves the expiration-date flag unchanged.
     */
    fun setVeterinaryPositionProductionDateError(isError: Boolean): ShipmentPositionUIState {
        state = state.copy(isProductionDateError = isError)
        return state
    }

    /**
     * Stores the expiration-date error flag and leaves the production-date flag unchanged.
     */
    fun setVeterinaryPositionExpirationDateError(isError: Boolean): ShipmentPositionUIState {
        state = state.copy(isExpirationDateError = isError)
        return state
    }

    /**
     * Builds the "+ value unit" message; for example, 1.5 with ProductUnit.KG goes through
     * weightFormatter, and any other unit uses quantityFormatter.
     */
    fun getAddedQuantityMessage(quantity: Float, unit: ProductUnit): String {
        val valueString = if (unit == ProductUnit.KG) weightFormatter().format(quantity) else quantityFormatter().format(quantity)
        // The unit label is read from the unit's string resource each time the message is built.
        return  "+ $valueString ${resourceDelegate.getString(unit.strRsId)}"
    }
}
