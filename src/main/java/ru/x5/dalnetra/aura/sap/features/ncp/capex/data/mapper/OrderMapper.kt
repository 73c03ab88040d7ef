/*
 * Converts an order summary DTO from the order list into the domain Order, resolving the status,
 * parsing the creation time with the ISO-with-timezone format and copying counts, totals and the
 * reject-comment flag.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Order
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderStatus
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object OrderMapper {
    operator fun invoke(order: OrderDto): Order {
        return Order(
            id = order.id,
            internalNumber = order.internalNumber,
            torgNumber = order.torgNumber?.takeUnless { it.isEmpty() },
            status = OrderStatus.valueOfOrUnknown(order.status),
            supplierName = order.supplierName,
            createdAt = LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(order.createdAt),
            itemQuantity = order.itemQuantity,
            totalSum = order.totalSum,
            hasCommentReject = order.hasCommentReject,
        )
    }
}
