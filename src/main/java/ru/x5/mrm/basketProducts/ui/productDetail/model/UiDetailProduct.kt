/*
 * Holds one product's details for display; quantity, stock, name, producer and unit are non-null,
 * while the sales, transit, price, presentation stock, date and photo fields are nullable.
 */
package ru.x5.mrm.basketProducts.ui.productDetail.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

data class UiDetailProduct(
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
