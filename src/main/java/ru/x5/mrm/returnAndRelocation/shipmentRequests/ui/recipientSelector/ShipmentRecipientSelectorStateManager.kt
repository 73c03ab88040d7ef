/*
 * Keeps the recipient selector's UI state and rebuilds only its recipient-list part. init resets
 * the list to its initial marker. update either sets an error marker or maps each domain recipient
 * to a UI item, flagging the one whose id matches selectedRecipientId. Both methods store the new
 * state before returning it, and copy keeps every other state field unchanged.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector

import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper.UiRecipientMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.ShipmentRecipientListData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.ShipmentRecipientSelectorUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.UiRecipientListItem

class ShipmentRecipientSelectorStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<ShipmentRecipientSelectorUIState>() {

    override var state: ShipmentRecipientSelectorUIState = ShipmentRecipientSelectorUIState.DEFAULT_STATE

    /**
     * Localized message fetched lazily through the resource delegate on first read.
     */
    val returnsAreNotAllowedForSupplier: String by resourceDelegate.lazyString(R.string.returns_are_not_allowed_for_supplier)

    fun update(
        recipients: List<Recipient>,
        selectedRecipientId: String?,
        isLoadingError: Boolean = false,
    ): ShipmentRecipientSelectorUIState {
        val currentState = state
        // When isLoadingError is true, the recipients argument is ignored and no items are built.
        val recipientList = if (isLoadingError) {
            ShipmentRecipientListData.Error
        } else {
            ShipmentRecipientListData.Success(
                recipients = recipients.map { recipient ->
                    UiRecipientListItem(
                        recipient = UiRecipientMapper(recipient),
                        selected = recipient.id == selectedRecipientId
                    )
                }.toMutableStateList()
            )
        }
        state = currentState.copy(shipmentRecipientListData = recipientList)
        return state
    }

    fun init(): ShipmentRecipientSelectorUIState {
        state = state.copy(shipmentRecipientListData = ShipmentRecipientListData.Init)
        return state
    }
}
