/*
 * Serializable enum of price-check expand kinds, whose toString returns the same string the
 * serializer writes.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class PriceCheckExpandType(val type: String) {
    CREATE_MARKDOWN_ALLOWED("CREATE_MARKDOWN_ALLOWED"),
    MARKDOWN("MARKDOWN"),
    MRP("MRP"),

    /**
     * An empty string decodes to NONE.
     */
    @SerialName("")
    NONE("");

    override fun toString(): String {
        return type
    }
}
