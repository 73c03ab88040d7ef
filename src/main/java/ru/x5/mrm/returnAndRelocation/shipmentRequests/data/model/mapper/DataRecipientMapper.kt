/*
 * Copies a shipment recipient response into DataRecipient; DataShipmentRequestMapper calls it for
 * the nested recipient of a request when one is present.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper

import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRecipientResponse
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataRecipient

internal object DataRecipientMapper : (ShipmentRecipientResponse) -> DataRecipient {

    override fun invoke(response: ShipmentRecipientResponse) =
        with(response) {
            // Fields are copied by name with no conversion or defaults, so null values pass
            // through unchanged.
            DataRecipient(
                id = id,
                name = name,
                type = type,
                returnType = returnType,
                internal = internal,
                recyclable = recyclable,
                salmon = salmon,
                affordances = affordances,
            )
        }

}
