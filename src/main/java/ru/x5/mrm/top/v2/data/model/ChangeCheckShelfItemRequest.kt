/*
 * Serializable body for the check-shelf item PATCH, mapping properties to snake_case JSON keys.
 * Only id and actualStock have no default.
 */
package ru.x5.mrm.top.v2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeCheckShelfItemRequest(
    val id: String,
    @SerialName("actual_stock")
    val actualStock: Float,
    @SerialName("status_shelf")
    val statusShelf: Int? = null,
    @SerialName("status_price_tag")
    val statusPriceTag: Int? = null,
    @SerialName("is_manual")
    val isEnteredManually: Boolean = false,
    @SerialName("is_typeset")
    val isTypeset: Boolean? = null
)
