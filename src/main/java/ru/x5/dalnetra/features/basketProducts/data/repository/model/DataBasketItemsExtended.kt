/*
 * Describes one basket line in detail: quantity, stock, en-route and sold-today amounts, unit,
 * prices, name and sale and shipment times.
 */
package ru.x5.dalnetra.features.basketProducts.data.repository.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class DataBasketItemsExtended(
    val plu: String,
    val quantity: Double,
    val enRoute: Double,
    val soldToday: Double,
    val unit: ProductUnit,
    val checkoutPrice: Double,
    val oldPrice: Double?,
    val itemName: String,
    val presentationStock: Double?,
    val producer: String?,
    val lastSellDateTime: LocalDateTime?,
    val expectedShipDateTime: LocalDateTime?,
    val lastShipDateTime: LocalDateTime?,
    val stock: Double
)
