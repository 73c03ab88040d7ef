/*
 * One basket item with its quantities, stock, sales, prices, shipping and sale dates, and photo
 * references; the nullable fields may be absent.
 */
package ru.x5.mrm.basketProducts.data.repository.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

data class DataExtendedBasketItemWithPhoto(
    val plu: String,               // код товара
    val quantity: Double,          // количество
    val enRoute: Double,           // в пути
    val soldToday: Double,         // продано сегодня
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
    val fullSizePhoto: String?
)
