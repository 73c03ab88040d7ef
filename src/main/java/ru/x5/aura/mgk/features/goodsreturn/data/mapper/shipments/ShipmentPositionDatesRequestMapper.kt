/*
 * Builds the request that updates the production and expiration dates of a shipment position,
 * formatting each as day-month-year text.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionDatesRequest
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Unlike the other mappers here, it implements no mapper interface and takes the two dates as
 * separate arguments.
 */
class ShipmentPositionDatesRequestMapper {
    /**
     * Either date may be null and is then sent as null.
     */
    fun map(productionDate: LocalDate?, expirationDate: LocalDate?) : UpdateShipmentPositionDatesRequest =
        UpdateShipmentPositionDatesRequest(
            productionDate = productionDate?.format(LocalDateTimeFormat.dd_MM_yyyy),
            expirationDate = expirationDate?.format(LocalDateTimeFormat.dd_MM_yyyy),
        )
}
