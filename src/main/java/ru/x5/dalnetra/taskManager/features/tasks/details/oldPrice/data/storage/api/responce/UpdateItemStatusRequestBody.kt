/*
 * Request body with a product id and an optional price-tag status and price, sent under the keys
 * status_price_tag_v2 and price.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateItemStatusRequestBody(
    val id: String,
    @SerialName("status_price_tag_v2") val priceTagType: Int? = null,
    @SerialName("price") val newPrice: Float? = null,
)
