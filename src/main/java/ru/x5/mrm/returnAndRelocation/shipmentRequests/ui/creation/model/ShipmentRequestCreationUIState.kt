/*
 * Snapshot of the creation form: the chosen and offered shipment types, recipient, name, per-field
 * error flags and whether creation is enabled.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiRecipient
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentType

data class ShipmentRequestCreationUIState(
	val currentTypeShipmentField: UiShipmentType? = null,
	val listTypeShipmentFields: List<UiShipmentType> = listOf(UiShipmentType.RL, UiShipmentType.FK),
	val recipient: UiRecipient? = null,
	val recipientFieldError: Boolean = false,
	val name: String? = null,
	val nameFieldError: Boolean = false,
	val creationEnabled: Boolean = false,
) {

	companion object {
		/**
		 * Shared all-defaults instance: nothing chosen, no errors, creation disabled.
		 */
		internal val DEFAULT_STATE = ShipmentRequestCreationUIState()
	}
}
