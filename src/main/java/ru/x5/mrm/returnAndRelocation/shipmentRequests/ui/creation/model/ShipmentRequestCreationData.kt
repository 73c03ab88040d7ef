/*
 * Holds the recipient, name and shipment type picked while creating a shipment request; all start
 * null and only name can be reassigned.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentType

data class ShipmentRequestCreationData(
	val recipient: Recipient? = null,
	var name: String? = null,
	val shipmentTypeCode: ShipmentType? = null,
)
