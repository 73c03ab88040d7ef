/*
 * The repository model of one basket item, with typed unit and timestamps, as produced by
 * DataBasketItemsExtendedMapper.
 */
package ru.x5.mrm.basketProducts.data.repository.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

/**
 * oldPrice, presentationStock, producer and the three dates are the only nullable fields; every
 * other value is always present.
 */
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
    val stock: Double,
)
