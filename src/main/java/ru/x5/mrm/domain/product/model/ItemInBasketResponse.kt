/*
 * Serializable basket item response, mapping the JSON keys updated_at, created_at, reason_code,
 * markdown_price and regular_price to camelCase properties; every field is nullable.
 */
package ru.x5.mrm.domain.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two price fields have defaults, so they may be left out of the JSON and then read as
 * null.
 */
@Serializable
class ItemInBasketResponse(
    val status: Int?,
    @SerialName("updated_at")
    val updatedAt: String?,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("reason_code")
    val reasonCode: String?,
    val defect: String?,
    @SerialName("markdown_price")
    val markdownPrice: Float? = null,
    @SerialName("regular_price")
    val regularPrice: Float? = null
)
