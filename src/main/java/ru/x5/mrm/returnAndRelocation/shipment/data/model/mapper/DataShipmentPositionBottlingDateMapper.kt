/*
 * Converts a bottling date response into the data model. The date is parsed as day-month-year, and
 * a missing quantity defaults to zero.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.returnAndRelocation.shipment.data.api.response.ShipmentPositionBottlingDateResponse
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionBottlingDate

object DataShipmentPositionBottlingDateMapper : (ShipmentPositionBottlingDateResponse) -> DataShipmentPositionBottlingDate {

    override fun invoke(response: ShipmentPositionBottlingDateResponse) = with(response) {
        // A missing date stays null instead of failing. A null quantity gives 0f, so later
        // arithmetic never has to handle null.
        DataShipmentPositionBottlingDate(
            id = id,
            date = date?.parse(DateTimePattern.DD_MM_YYYY),
            quantity = quantity ?: 0f
        )
    }
}
