/*
 * Converts a shipment position from the API response into the domain ShipmentPosition, passing
 * most fields through and turning text fields into dates and enum values. Dates and the veterinary
 * certificate and GIS status names become null when missing or unreadable, instead of throwing.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper.shipments

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPositionResponse
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition.AddPositionWay
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition.PositionGisStatus
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition.ShipmentPositionAffordances
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition.VeterinaryCertificateStatus
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Holds no state. The constructor call in map passes its arguments by position, so their order
 * must match ShipmentPosition's parameter order.
 */
class ShipmentPositionMapper :
    Mapper<ShipmentPositionResponse, ShipmentPosition> {

    /**
     * Production and expiration arrive as date-time strings and keep only the day, so a value with
     * a time of 14:30:00 loses the time. minBottlingDate is parsed as a date alone. The status
     * enums are looked up by exact constant name, so a case mismatch gives null, unlike
     * affordances. A null markingCategoryEditingRestriction becomes false.
     */
    override fun map(t: ShipmentPositionResponse) =
        ShipmentPosition(
            t.id,
            t.article,
            t.itemName,
            t.targetQuantity,
            t.quantity,
            t.alcoholStampsCount,
            UomCode.getValueByCode(t.unitOfMeasureCode),
            t.productionDateTime.parseDateTimeOrNull()?.date,
            t.expirationDateTime.parseDateTimeOrNull()?.date,
            t.minBottlingDate.parseDateOrNull(),
            // Affordances are matched by their value, case-insensitively; an empty result becomes null
            t.affordances?.mapNotNull { affordance -> ShipmentPositionAffordances.values().find { it.value.equals(affordance, ignoreCase = true) } }?.takeIf { it.isNotEmpty() },
            t.sizeOfAlcoholSet,
            t.veterinaryCertificateStatus?.let { runCatching { VeterinaryCertificateStatus.valueOf(it) }.getOrNull() },
            t.veterinaryCategoryQuantity,
            t.gisStatus?.let { runCatching { PositionGisStatus.valueOf(it) }.getOrNull() },
            t.bottlingDatesCount,
            t.markingCategoryEditingRestriction ?: false,
            t.markingCategoryRestrictionDescription,
            AddPositionWay.getByName(t.addPositionWay)
        )

    /**
     * Returns null for a null string or for text that fails the dd_MM_yyyy_hh_mm_ss format.
     * runCatching turns the parse exception into null.
     */
    private fun String?.parseDateTimeOrNull() = this?.let {
        runCatching { LocalDateTime.parse(it, LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss) }.getOrNull()
    }

    /**
     * Uses the same null-on-failure rule as above, for a date-only string in the dd_MM_yyyy
     * format.
     */
    private fun String?.parseDateOrNull() = this?.let {
        runCatching { LocalDate.parse(it, LocalDateTimeFormat.dd_MM_yyyy) }.getOrNull()
    }
}
