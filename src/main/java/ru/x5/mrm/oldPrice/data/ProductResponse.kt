/*
 * Describes one product as decoded by kotlinx.serialization. Several JSON keys are renamed through
 * SerialName. The groupCode and unit fields default to null, so payloads without those keys still
 * decode.
 */
package ru.x5.mrm.oldPrice.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ProductResponse(
    val id: String,
    val name: String,
    @SerialName("category")
    val categoryName: Int,
    val photo: String?,
    val plu: String,
    @SerialName("old_price")
    val oldPrice: Float?,
    @SerialName("price")
    val newPrice: Float?,
    @SerialName("status_price_tag_v2")
    val priceTagType: Int?,
    @SerialName("merch_group_code")
    val groupCode: String? = null,
    val unit: String? = null
)
