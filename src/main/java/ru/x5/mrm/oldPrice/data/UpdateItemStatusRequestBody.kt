/*
 * Serializable JSON body naming an item by id, with optional price tag status and price fields.
 */
package ru.x5.mrm.oldPrice.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateItemStatusRequestBody(
    val id: String,
    @SerialName("status_price_tag_v2")
    val priceTagType: Int? = null,
    @SerialName("price")
    val newPrice: Float? = null,
)
