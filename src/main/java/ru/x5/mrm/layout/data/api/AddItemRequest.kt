package ru.x5.mrm.layout.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field may be null; category and oldPrice serialize as category_code and old_price.
 */
@Serializable
class AddItemRequest(
    val plu: String?,
    val title: String?,
    @SerialName("category_code") val category: String?,
    @SerialName("old_price") val oldPrice: Float?,
    val price: Float?,
    val unit: String?
)
