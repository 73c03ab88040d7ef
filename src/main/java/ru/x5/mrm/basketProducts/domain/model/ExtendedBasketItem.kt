/*
 * Carries one basket line's product figures as a data class, so equality and copy compare and
 * carry every field.
 */
package ru.x5.mrm.basketProducts.domain.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

/**
 * Old price, presentation stock, producer, both photos and the three date-times are nullable;
 * every other field must always be set.
 */
data class ExtendedBasketItem(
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
    val stock: Double,
    val photo: String?,
    val fullSizePhoto: String?,
)
