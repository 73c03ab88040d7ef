package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

/**
 * Роль записи.
 * * [PRODUCT] — продукт
 * * [PRICE_TAG] — ценник
 * * [UNKNOWN] — роль неизвестна
 */
@Deprecated("")
enum class DomainItemType {
    PRODUCT,
    PRICE_TAG,
    UNKNOWN
}
