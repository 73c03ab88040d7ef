/*
 * Domain model for one product's details. It pairs a required quantity, stock, unit, name and
 * producer with optional prices, sales figures, shipment and sale dates, and photo links.
 */
package ru.x5.mrm.basketProducts.domain.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

data class DetailProduct(
    val plu: String,
    val quantity: Double,
    val enRoute: Double?,
    val soldToday: Double?,
    val unit: ProductUnit,
    val checkoutPrice: Double?,
    val oldPrice: Double?,
    val name: String,
    val presentationStock: Double?,
    val producer: String,
    val lastSellDate: LocalDateTime?,
    val expectedShipDate: LocalDateTime?,
    val lastShipDate: LocalDateTime?,
    val stock: Double,
    val photo: String?,
    val fullSizePhoto: String?
)
