/*
 * Sealed set of inputs the creation screen reports: init and auth signals, back, name edits,
 * error-flag updates, type and recipient choices, and the create action.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.ShipmentRecipientSelectorScreenResult

sealed class ShipmentRequestCreationUIEvent {

	data object Init : ShipmentRequestCreationUIEvent()

	data object GkAuthSuccess : ShipmentRequestCreationUIEvent()

	data object BackClick : ShipmentRequestCreationUIEvent()

	class NameChanged(
		val name: String,
	) : ShipmentRequestCreationUIEvent()

	/**
	 * Carries the new error flag for the name field as a value, so the receiver sets it rather
	 * than toggling it.
	 */
	class NameFieldErrorChanged(
		val error: Boolean,
	) : ShipmentRequestCreationUIEvent()

	class RecipientFieldErrorChanged(
		val error: Boolean,
	) : ShipmentRequestCreationUIEvent()

	data object RecipientClick : ShipmentRequestCreationUIEvent()

	data object Create : ShipmentRequestCreationUIEvent()

	/**
	 * Uses the UI shipment type model, while ShipmentRequestCreationData stores the domain
	 * ShipmentType.
	 */
	class TypeSelected(
		val shipmentType: UiShipmentType,
	) : ShipmentRequestCreationUIEvent()

	/**
	 * Wraps the selector screen's result type, not the UiRecipient model held in the UI state.
	 */
	class RecipientSelected(
		val recipient: ShipmentRecipientSelectorScreenResult.RecipientResult,
	) : ShipmentRequestCreationUIEvent()
}
