/*
 * Describes one application item as received in JSON, with the SerialName annotations mapping
 * snake_case keys to camelCase properties.
 */
package ru.x5.mrm.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only photoUrl and status are nullable and no property has a default, so every other field must
 * be present and non-null in the payload or decoding fails.
 */
@Serializable
class ApplicationItemResponse(
    val id: String,
    val name: String,
    @SerialName("ui2_name")
    val categoryName: String,
    val plu: String,
    @SerialName("photo_url")
    val photoUrl: String?,
    @SerialName("total_quantity")
    val totalQuantity: Float,
    val quantity: Float,
    val unit: String,
    @SerialName("valid_until")
    val validUntil: String,
    @SerialName("current_price")
    val currentPrice: Float,
    @SerialName("discount_price")
    val discountPrice: Float,
    @SerialName("discount_percent")
    val discountPercent: Float,
    val comment: String,
    val status: Int?
)
