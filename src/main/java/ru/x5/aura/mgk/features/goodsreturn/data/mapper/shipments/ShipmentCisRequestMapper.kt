/*
 * Builds the request for sending one cis entry of a shipment. It copies the cis value, EAN and
 * quantity, and formats the production date as day-month-year text.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import ru.x5.aura.mgk.common.data.mapper.RepositoryMapper
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCisRequest
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.CisInfo
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class ShipmentCisRequestMapper : RepositoryMapper<CisInfo, ShipmentCisRequest> {
    /**
     * A null production date is sent as null rather than formatted.
     */
    override fun mapForRepository(t: CisInfo): ShipmentCisRequest =
        ShipmentCisRequest(
            value = t.cis,
            ean = t.ean,
            productionDate = t.productionDate?.formatDate(),
            quantity = t.quantity,
        )

    private fun LocalDate.formatDate() =
        this.format(LocalDateTimeFormat.dd_MM_yyyy)
}
