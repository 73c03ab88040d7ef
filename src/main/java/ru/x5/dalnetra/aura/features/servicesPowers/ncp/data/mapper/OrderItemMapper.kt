/*
 * Converts one order line from the response into the domain OrderItem, renaming fields (title to
 * name, photo to imageUrl, supplierLabel to label).
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.OrderItemResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderItem
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object OrderItemMapper {

    operator fun invoke(orderItemResponse: OrderItemResponse) = with(orderItemResponse) {
        OrderItem(
            id = id.toString(),
            name = title,
            plu = plu,
            quantity = quantity,
            label = supplierLabel,
            price = price,
            imageUrl = photo,
            deliveryAt = deliveryAt?.let(LocalDateTimeFormat.dateISO::parse),
        )
    }
}
