/*
 * Shipment request states, parsed from text codes without regard to case.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request

enum class ShipmentRequestState {
	DECLINED,
	CONFIRMED,
	OPENED,
	PROGRESS,
	CANCELED,
	CLOSED,
	UNKNOWN;

	companion object {

		fun of(code: String?): ShipmentRequestState? {
			// Null stays null; any unlisted code becomes UNKNOWN.
			return code?.let {
				entries.find { state ->
					it.uppercase() == state.name.uppercase()
				} ?: UNKNOWN
			}
		}
	}

}
