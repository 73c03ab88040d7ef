/*
 * Five selling-price kinds as a serializable enum, matched by constant name.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response.promo

import kotlinx.serialization.Serializable

@Serializable
enum class SellingPriceType {
    CARD,
    MULTIPACK,
    IN_MULTIPACK,
    BF_PS,
    PROMO
}
