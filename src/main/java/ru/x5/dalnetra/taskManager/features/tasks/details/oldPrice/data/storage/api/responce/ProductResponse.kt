/*
 * Holds one product decoded by kotlinx.serialization, mapping the JSON keys category, old_price,
 * price, status_price_tag_v2 and merch_group_code onto differently named properties.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * By default, the nullable fields without defaults must be present but may be null, while
 * merch_group_code and unit may be omitted.
 */
@Serializable
class ProductResponse(
    val id: String,
    val name: String,
    @SerialName("category") val categoryName: Int,
    val photo: String?,
    val plu: String,
    @SerialName("old_price") val oldPrice: Float?,
    @SerialName("price") val newPrice: Float?,
    @SerialName("status_price_tag_v2") val priceTagType: Int?,
    @SerialName("merch_group_code") val groupCode: String? = null,
    val unit: String? = null
)
