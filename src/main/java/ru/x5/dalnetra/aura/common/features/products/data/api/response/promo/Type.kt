/*
 * Serializable enum with two codes, IR and MN, matched by constant name.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response.promo

import kotlinx.serialization.Serializable

@Serializable
enum class Type {
    IR,
    MN
}
