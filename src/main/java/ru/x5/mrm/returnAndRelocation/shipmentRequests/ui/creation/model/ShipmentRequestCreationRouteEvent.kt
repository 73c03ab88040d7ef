/*
 * Sealed set of navigation targets for the creation screen: going back, an auth screen, a
 * recipient selector and a request's detail view.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model

sealed class ShipmentRequestCreationRouteEvent {

	data object Back : ShipmentRequestCreationRouteEvent()

	data object GkAuthScreen : ShipmentRequestCreationRouteEvent()

	class RecipientSelector(
		val id: String?,
	) : ShipmentRequestCreationRouteEvent()

	class Detail(
		val shipmentRequestId: Long,
		) : ShipmentRequestCreationRouteEvent()
}
