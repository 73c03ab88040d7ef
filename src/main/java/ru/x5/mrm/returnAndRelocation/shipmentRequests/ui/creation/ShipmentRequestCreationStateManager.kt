/*
 * Keeps the creation screen's current UI state. Each method copies that state, stores the copy
 * back into state and returns it, so calls build on each other's results. It also exposes
 * localized texts through the resource delegate, such as the quit confirmation and the
 * failed-creation message.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model.ShipmentRequestCreationData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model.ShipmentRequestCreationUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper.UiRecipientMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper.UiShipmentTypeMapper

class ShipmentRequestCreationStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<ShipmentRequestCreationUIState>() {

    /**
     * Starts from DEFAULT_STATE, and each method below overwrites it.
     */
    override var state: ShipmentRequestCreationUIState = ShipmentRequestCreationUIState.DEFAULT_STATE

    /**
     * Each text is read through the delegate's lazyString, rather than when the manager is built.
     */
    val quitWithoutSave by resourceDelegate.lazyString(R.string.question_quit_without_save)
    val allChangesWillBeDiscarded by resourceDelegate.lazyString(R.string.all_changes_will_be_discarded)
    val confirmQuit by resourceDelegate.lazyString(R.string.confirm_quit)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val selectProductTypeToBeShipped by resourceDelegate.lazyString(R.string.select_product_type_to_be_shipped)
    val recyclableMaterialsShipmentIsAvailableForThisSupplier by resourceDelegate.lazyString(R.string.recyclable_materials_shipment_is_available_for_this_supplier)
    val recyclableMaterials by resourceDelegate.lazyString(R.string.recyclable_materials)
    val otherProduct by resourceDelegate.lazyString(R.string.other_product)
    val shipmentRequestNotCreated by resourceDelegate.lazyString(R.string.application_not_created)

    /**
     * Maps the type code and the recipient through their mappers, and a null stays null. The error
     * flags are left as they are. Example: with the flag true, a recipient and no type code give
     * creationEnabled false. With the flag false, the recipient alone is enough.
     */
    fun update(
        currentData: ShipmentRequestCreationData,
        isVisibleFieldTypeRequest: Boolean
    ): ShipmentRequestCreationUIState =
        state.copy(
            currentTypeShipmentField = currentData.shipmentTypeCode?.let { UiShipmentTypeMapper(it) },
            recipient = currentData.recipient?.let { UiRecipientMapper(it) },
            name = currentData.name,
            creationEnabled = if (isVisibleFieldTypeRequest) {
                currentData.recipient != null && currentData.shipmentTypeCode != null
            } else {
                currentData.recipient != null
            }
        ).also { state = it }

    /**
     * Changes only the recipient error flag and keeps every other field. The name error below
     * works the same way.
     */
    fun recipientErrorChange(
        recipientFieldError: Boolean
    ): ShipmentRequestCreationUIState =
        state.copy(recipientFieldError = recipientFieldError)
            .also { state = it }

    fun nameErrorChange(
        nameFieldError: Boolean
    ): ShipmentRequestCreationUIState =
        state.copy(nameFieldError = nameFieldError)
            .also { state = it }
}
