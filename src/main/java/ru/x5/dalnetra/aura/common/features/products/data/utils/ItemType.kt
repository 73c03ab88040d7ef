/*
 * Enumerates the three item kinds: product, price tag or unknown.
 */
package ru.x5.dalnetra.aura.common.features.products.data.utils

/**
 * required for [ItemTypeHelper]
 */
@Deprecated(
    "",
)
enum class ItemType {
    PRODUCT,
    PRICE_TAG,
    UNKNOWN,
}
