/*
 * Converts a domain order-details record into display strings for the order details screen. The
 * creation timestamp is shifted to the local time zone and split into separate date and time
 * strings. Money fields are formatted as rubles and the item count is turned into text. Status and
 * each product are handed to their own mappers.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderDetails
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.UiOrderDetails
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.mapper.UiOrderStatusMapper
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.withLocalTimeZone

internal object UiOrderDetailsMapper {

    /**
     * Reads every field through with(orderDetails), so the local createdAt below shadows the
     * domain field; this.createdAt still reaches the original.
     */
    operator fun invoke(orderDetails: OrderDetails): UiOrderDetails = with(orderDetails) {
        // Converting once means the date and time strings both come from the same local value, so
        // they cannot disagree across midnight.
        val createdAt = this.createdAt.withLocalTimeZone()
        // commentReject turns both null and an empty string into null, so the screen only has to
        // check for null.
        UiOrderDetails(
            id = id,
            number = number,
            supplierName = supplierName,
            status = UiOrderStatusMapper(status),
            createdAtDate = LocalDateTimeFormat.dd_MM_yyyy.format(createdAt.date),
            createdAtTime = LocalDateTimeFormat.hh_mm.format(createdAt.time),
            deliveryPrice = deliveryPrice.formatAsRubles(),
            installationPrice = installationPrice.formatAsRubles(),
            itemQuantity = itemQuantity.toString(),
            totalSum = this.totalSum.formatAsRubles(),
            positionsSum = positionsSum.formatAsRubles(),
            products = products.map { UiOrderProductMapper(it) },
            commentReject = commentReject.takeUnless { it.isNullOrEmpty() },
        )
    }
}
