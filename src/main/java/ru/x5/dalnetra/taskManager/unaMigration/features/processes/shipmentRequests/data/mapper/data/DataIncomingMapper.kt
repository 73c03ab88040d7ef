/*
 * Maps a returnable incoming item response into DataIncoming, parsing its two optional date
 * strings with the day-month-year pattern and copying the other fields across.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentIncomingReturnableByUCDItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataIncoming

object DataIncomingMapper {
    operator fun invoke(response: ShipmentIncomingReturnableByUCDItemResponse): DataIncoming {
        // docId is asserted non-null below, so a response without it throws NullPointerException;
        // a null release or shelf-life date stays null and is not parsed.
        return DataIncoming(
            docId = response.docId!!,
            docNumber = response.docNumber,
            orderNumber = response.orderNumber,
            releaseDate = response.releaseDate?.let {
                LocalDateTimeFormat.dd_MM_yyyy.parse(it)
            },
            shelfLifeDate = response.shelflifeDate?.let {
                LocalDateTimeFormat.dd_MM_yyyy.parse(it)
            },
            availableQuantity = response.availableQuantity,
        )
    }
}
