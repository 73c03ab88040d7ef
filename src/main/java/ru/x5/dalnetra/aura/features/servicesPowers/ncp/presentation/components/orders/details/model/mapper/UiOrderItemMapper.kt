/*
 * Maps one OrderItem to UiOrderItem for the details list: quantity becomes text, price goes
 * through formatAsRubles, the image URL is wrapped in WebImage, and deliveryAt keeps only the
 * date.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderItem
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object UiOrderItemMapper {
    /**
     * A null price or deliveryAt stays null in the result, while the image is always wrapped,
     * whatever the URL.
     */
    operator fun invoke(orderItem: OrderItem): UiOrderItem  = UiOrderItem(
        id = orderItem.id,
        name = orderItem.name,
        plu = orderItem.plu,
        quantity = orderItem.quantity.toString(),
        label = orderItem.label,
        price = orderItem.price?.formatAsRubles(),
        image = WebImage(orderItem.imageUrl),
        deliveryAt = orderItem.deliveryAt?.let(LocalDateTimeFormat.dd_MM_yyyy::format)
    )
}
