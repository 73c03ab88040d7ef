/*
 * Actions sent to the recipient selector: opening it with an optional selected recipient id,
 * searching, retrying, going back, reporting GkAuth success and picking a recipient by id.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model

sealed class ShipmentRecipientSelectorUIEvent {
    class Init(val selectedRecipientId: String?) : ShipmentRecipientSelectorUIEvent()
    class Search(val searchQuery: String?) : ShipmentRecipientSelectorUIEvent()
    data object Retry : ShipmentRecipientSelectorUIEvent()
    data object BackClick : ShipmentRecipientSelectorUIEvent()
    data object GkAuthSuccess : ShipmentRecipientSelectorUIEvent()
    class RecipientSelected(val id: String) : ShipmentRecipientSelectorUIEvent()
}
