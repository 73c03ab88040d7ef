/*
 * Converts a server bottling date response into the data-layer model. It turns the date-only
 * string into a midnight LocalDateTime and defaults a missing quantity to zero.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.data

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentPositionBottlingDateResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionBottlingDate

@Deprecated("")
internal object DataShipmentPositionBottlingDateMapper {

    operator fun invoke(response: ShipmentPositionBottlingDateResponse): DataShipmentPositionBottlingDate {
        return DataShipmentPositionBottlingDate(
            id = response.id,
            date = response.date?.let {
                // A null date stays null, while a string LocalDate.parse cannot read throws.
                // LocalTime(0, 0) fixes the time to midnight because the response holds only the
                // day.
                LocalDateTime(LocalDate.parse(it, LocalDateTimeFormat.dd_MM_yyyy), LocalTime(0, 0))
            },
            quantity = response.quantity ?: 0f,
        )
    }
}
