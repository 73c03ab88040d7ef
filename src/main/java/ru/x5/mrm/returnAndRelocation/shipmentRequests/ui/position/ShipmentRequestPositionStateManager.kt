/*
 * Holds the UI state of the shipment request position screen and the texts its dialogs and
 * messages show. Each mutator copies the state with one field changed, assigns the copy back to
 * state and returns it, so callers receive the object that state now holds. Position data enters
 * only through update, which maps the domain position. The error fields are set by their own
 * methods and stay in place across position updates.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position

import androidx.compose.runtime.Stable
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper.UiShipmentRequestPositionMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model.ShipmentRequestPositionUIState

@Stable
class ShipmentRequestPositionStateManager(private val resourceDelegate: ResourceDelegate) :
    BaseStateManager<ShipmentRequestPositionUIState>() {

    /**
     * Starts from DEFAULT_STATE. The methods below replace this reference rather than altering the
     * object it points to.
     */
    override var state: ShipmentRequestPositionUIState = ShipmentRequestPositionUIState.DEFAULT_STATE

    val quitWithoutSaveChangesTitle: String by resourceDelegate.lazyString(R.string.quit_without_save_changes_title)
    val quitWithoutSaveChangesMessage: String by resourceDelegate.lazyString(R.string.quit_without_save_changes_message)
    val confirmQuit: String by resourceDelegate.lazyString(R.string.confirm_quit)
    val cancel: String by resourceDelegate.lazyString(R.string.cancel)
    val applicationQuantityValueWillBeReplaced: String by resourceDelegate.lazyString(R.string.application_quantity_value_will_be_replaced)
    val confirm: String by resourceDelegate.lazyString(R.string.confirm)
    val productionCanNotBeLaterThanExpiration: String by resourceDelegate.lazyString(R.string.production_can_not_be_later_than_expiration)

    val areYouSureWantToDeleteShipmentRequestPosition: String by resourceDelegate.lazyString(
        R.string.are_you_sure_want_to_delete_shipment_request_position
    )
    val delete: String by resourceDelegate.lazyString(R.string.delete)
    val positionNotAdded: String by resourceDelegate.lazyString(R.string.position_not_added)
    val positionNotUpdated: String by resourceDelegate.lazyString(R.string.position_not_updated)

    /**
     * Only position is replaced, so the error fields survive a position update.
     */
    fun update(currentPosition: ShipmentRequestPosition): ShipmentRequestPositionUIState {
        state = state.copy(
            position = UiShipmentRequestPositionMapper(currentPosition)
        )
        return state
    }

    /**
     * Picks the formatter by unit: KG goes through weightFormatter and any other unit through
     * quantityFormatter. The formatted number, a space and the unit's own string then fill the
     * parameter of new_value_with_param.
     */
    fun getNewValueMessage(value: Float, unit: ProductUnit): String =
        resourceDelegate.getString(
            R.string.new_value_with_param,
            "${
                if (unit == ProductUnit.KG) weightFormatter().format(value)
                else quantityFormatter().format(value)
            } ${resourceDelegate.getString(unit.strRsId)}"
        )

    /**
     * The combined production/expiration error is held as a message, so any non-null text counts
     * as an error and null means none.
     */
    fun isProductionExpirationFieldsError(): Boolean =
        state.productionExpirationFieldsError != null

    /**
     * Passing null clears the combined error. The per-field flags below are not touched and must
     * be reset separately.
     */
    fun productionExpirationFieldsErrorChange(errorMessage: String?): ShipmentRequestPositionUIState {
        state = state.copy(
            productionExpirationFieldsError = errorMessage
        )
        return state
    }

    /**
     * Only this flag changes, while the position and every other error field keep their values.
     */
    fun productionDateTimeFieldErrorChange(error: Boolean): ShipmentRequestPositionUIState {
        state = state.copy(
            productionDateTimeFieldError = error
        )
        return state
    }

    fun expirationDateTimeFieldErrorChange(error: Boolean): ShipmentRequestPositionUIState {
        state = state.copy(
            expirationDateTimeFieldError = error
        )
        return state
    }

    /**
     * Works like the date flags and sets only the defect field's error flag.
     */
    fun defectFieldErrorChange(error: Boolean): ShipmentRequestPositionUIState {
        state = state.copy(
            defectFieldError = error
        )
        return state
    }
}
