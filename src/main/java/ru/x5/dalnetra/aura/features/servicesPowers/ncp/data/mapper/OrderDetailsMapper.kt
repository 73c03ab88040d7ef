/*
 * Converts an order-details response into the domain OrderDetails. The order's status goes through
 * OrderStatusMapper and each item goes through OrderItemMapper, with the items kept in the
 * response's order.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.OrderDetailsResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderDetails
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object OrderDetailsMapper {

    operator fun invoke(orderDetailsResponse: OrderDetailsResponse) = with(orderDetailsResponse) {
        OrderDetails(
            id = id,
            budgetId = budgetId,
            supplyScheme = supplierLabel,
            status = status?.let(OrderStatusMapper::invoke),
            expenseGroup = expenseGroup,
            createdAt = LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(createdAt),
            approvedAt = approvedAt?.let(LocalDateTimeFormat.dateTimeIsoWithTimezone::parse),
            deliveryAt = deliveryAt?.let(LocalDateTimeFormat.dateISO::parse),
            itemQuantity = itemQuantity,
            totalSum = totalSum,
            items = items.map(OrderItemMapper::invoke),
            isCanRepeat = isCanRepeat ?: false
        )
    }
}
