/*
 * Converts a returnable incoming item response into DataIncoming, copying document, order and
 * quantity fields and parsing two optional dates.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentIncomingReturnableByUCDItemResponse
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataIncoming

internal object DataIncomingMapper : (ShipmentIncomingReturnableByUCDItemResponse) -> DataIncoming {

    override fun invoke(response: ShipmentIncomingReturnableByUCDItemResponse) =
        with(response) {
            // docId!! throws NullPointerException when the response has no docId, and the release
            // and shelf-life dates are parsed with the day-month-year pattern only when present,
            // otherwise they stay null.
            DataIncoming(
                docId = docId!!,
                docNumber = docNumber,
                orderNumber = orderNumber,
                releaseDate = releaseDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
                shelfLifeDate = shelflifeDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
                availableQuantity = availableQuantity
            )
        }


}
