/*
 * Maps an order summary response onto the domain Order. It uses the same status and date handling
 * as OrderDetailsMapper but carries no items or budget.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.OrderResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Order
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object OrderMapper {

    operator fun invoke(response: OrderResponse): Order {
        return with(response) {
            Order(
                id = id.toString(),
                number = number,
                status = status?.let(OrderStatusMapper::invoke),
                createdAt = LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(createdAt),
                approvedAt = approvedAt?.let(LocalDateTimeFormat.dateTimeIsoWithTimezone::parse),
                deliveryAt = deliveryAt?.let(LocalDateTimeFormat.dateISO::parse),
                expenseGroup = expenseGroup,
                supplyScheme = supplyScheme,
                itemQuantity = itemQuantity,
                totalSum = totalSum
            )
        }
    }
}
