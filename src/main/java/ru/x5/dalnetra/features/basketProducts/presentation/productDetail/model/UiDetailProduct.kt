package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Данные которые выводятся на экран деталей продукта
 * */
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
