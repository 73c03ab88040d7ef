/*
 * Converts a domain Order into the UiOrder display model, turning raw values into ready-to-show
 * strings. The status goes through UiOrderStatusMapper, and a null status stays null. The creation
 * timestamp becomes separate time and date strings, and the quantity and total sum are formatted
 * as text.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Order
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrder
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.withLocalTimeZone

internal object UiOrderMapper {
    operator fun invoke(order: Order): UiOrder {
        // The timestamp is shifted to the local time zone once, so the time and date strings below
        // come from the same converted value.
        val createdAtLocal = order.createdAt.withLocalTimeZone()
        // Number prefers torgNumber and falls back to internalNumber; isNumberFinal uses the same
        // null check, so the flag always matches the number shown.
        return UiOrder(
            id = order.id,
            number = order.torgNumber ?: order.internalNumber,
            isNumberFinal = order.torgNumber != null,
            status = order.status?.let { UiOrderStatusMapper(it) },
            supplierName = order.supplierName,
            createdAtTime = LocalDateTimeFormat.hh_mm.format(createdAtLocal.time),
            createdAtDate = LocalDateTimeFormat.dd_MM_yyyy.format(createdAtLocal.date),
            itemQuantity = order.itemQuantity.toString(),
            totalSum = order.totalSum.formatAsRubles(),
            hasCommentReject = order.hasCommentReject,
        )
    }
}
