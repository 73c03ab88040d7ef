/*
 * Converts a shipment defect response into the data-layer DataDefect.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper

import ru.x5.mrm.gk.model.shipmentRequest.ShipmentDefectResponse
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataDefect

internal object DataDefectMapper : (ShipmentDefectResponse) -> DataDefect {

    override fun invoke(response: ShipmentDefectResponse) =
        with(response) {
            // A null code becomes an empty string, while the description is copied as is.
            DataDefect(
                code = code.orEmpty(),
                description = description,
            )
        }

}
