/*
 * Lists the unit values that kotlinx.serialization accepts in responses, matched by constant name.
 */
package ru.x5.una.features.products.common.data.mapper.api.response

import kotlinx.serialization.Serializable

@Serializable
internal enum class ProductUnitResponse {
    ST,
    KG,
    UP,
}
