package ru.x5.dalnetra.features.basketProducts.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Holds the same data as DetailProduct under other names (itemName and the DateTime fields), but
 * here enRoute, soldToday and checkoutPrice are non-null and producer is nullable. Generated
 * equality compares every field, including both photo strings.
 */
data class ExtendedBasketItemWithPhoto(
    val plu: String,
    val quantity: Double, // количество по регламенту
    val enRoute: Double, // В пути
    val soldToday: Double, // Продано сегодня
    val unit: ProductUnit, // Едницы измерения
    val checkoutPrice: Double, // цена
    val oldPrice: Double?, // старая цена
    val itemName: String, // Полное название
    val presentationStock: Double?, // Остаток
    val producer: String?, // Поставщик
    val lastSellDateTime: LocalDateTime?, // Дата последней реализации
    val expectedShipDateTime: LocalDateTime?, // Ожидаемая поставка
    val lastShipDateTime: LocalDateTime?, // Дата последней поставки
    val stock: Double, // Остаток
    val photo: String?, // фото
    val fullSizePhoto: String?, // фото
)
