/*
 * Holds product data decoded from or encoded to JSON through kotlinx.serialization, where every
 * field may be null.
 */
package ru.x5.mrm.domain.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName fixes the JSON key, so "category_code" and "old_price" map to the camelCase
 * properties.
 */
@Serializable
data class ProductRequest(
    @SerialName("plu") val plu: String?,
    @SerialName("title") val title: String?,
    @SerialName("category_code") val categoryCode: String?,
    @SerialName("price") val price: Float?,
    @SerialName("old_price") val oldPrice: Float?,
    @SerialName("unit") val unit: String?
)
