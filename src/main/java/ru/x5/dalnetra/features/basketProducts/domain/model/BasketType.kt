package ru.x5.dalnetra.features.basketProducts.domain.model

/**
 * The kind of basket stored in DataBasketProducts.type.
 */
enum class BasketType {
    GENERAL, PERSONAL, CURRENT, UNKNOWN
}
