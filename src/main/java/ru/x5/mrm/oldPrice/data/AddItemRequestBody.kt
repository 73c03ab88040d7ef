/*
 * Serializable request body for adding one product, mapping category code, old price and price tag
 * status to snake_case JSON names; only the status is non-nullable.
 */
package ru.x5.mrm.oldPrice.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddItemRequestBody(
    val plu: String?,
    val title: String?,
    @SerialName("category_code")
    val categoryCode: String?,
    val price: Float?,
    @SerialName("old_price")
    val oldPrice: Float?,
    val unit: String?,
    @SerialName("status_price_tag_v2")
    val priceTagType: Int,
)
