/*
 * Describes the JSON body for updating an item's catalogue data.
 */
package ru.x5.mrm.qualityHour.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each must be passed, null included.
 */
@Serializable
data class UpdateItemRequest(
    val plu: String?,
    val title: String?,
    @SerialName("category_code")
    val category: String?,
    @SerialName("old_price")
    val oldPrice: Float?,
    val price: Float?,
    val unit: String?
)
