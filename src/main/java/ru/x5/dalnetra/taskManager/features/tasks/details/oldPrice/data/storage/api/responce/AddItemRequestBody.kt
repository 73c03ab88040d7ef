/*
 * Serializable payload for one item sent in a list to addItems; SerialName maps three properties
 * to snake_case JSON keys.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce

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
    val priceTagType: Int
)
