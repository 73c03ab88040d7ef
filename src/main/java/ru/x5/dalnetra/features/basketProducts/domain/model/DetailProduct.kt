package ru.x5.dalnetra.features.basketProducts.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Nullability differs from ExtendedBasketItemWithPhoto: enRoute, soldToday and checkoutPrice may
 * be null here, while producer may not. stock and presentationStock are separate fields.
 */
data class DetailProduct(
    val plu: String,// Артикул
    val quantity: Double, // количество по регламенту
    val enRoute: Double?, // В пути
    val soldToday: Double?, // Продано сегодня
    val unit: ProductUnit, // Едницы измерения
    val checkoutPrice: Double?, // цена
    val oldPrice: Double?, // старая цена
    val name: String, // Полное название
    val presentationStock: Double?, // Остаток
    val producer: String, // Поставщик
    val lastSellDate: LocalDateTime?, // Дата последней реализации
    val expectedShipDate: LocalDateTime?, // Ожидаемая поставка
    val lastShipDate: LocalDateTime?, // Дата последней поставки
    val stock: Double, // Остаток
    val photo: String?, // фото
    val fullSizePhoto: String?, // фото
)
