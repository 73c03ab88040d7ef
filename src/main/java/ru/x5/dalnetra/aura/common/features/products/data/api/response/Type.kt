/*
 * Serializable two-value enum, encoded by its constant names "IR" and "MN".
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.Serializable

@Serializable
internal enum class Type {
    IR, MN
}
