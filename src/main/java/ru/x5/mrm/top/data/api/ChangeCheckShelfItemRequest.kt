/*
 * Request body for changing one checked shelf item, with snake_case JSON names set through
 * SerialName.
 */
package ru.x5.mrm.top.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id and isTypeset have no default and must always be passed, possibly as null. isEnteredManually
 * defaults to false.
 */
@Serializable
data class ChangeCheckShelfItemRequest(
    val id: String?,
    @SerialName("status_shelf") val statusShelf: Int? = null,
    @SerialName("status_price_tag") val statusPriceTag: Int? = null,
    @SerialName("actual_stock") val actualStock: Float? = null,
    @SerialName("is_manual") val isEnteredManually: Boolean = false,
    @SerialName("is_typeset") val isTypeset: Boolean?
)
