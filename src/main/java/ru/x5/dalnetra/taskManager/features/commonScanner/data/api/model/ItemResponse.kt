/*
 * Holds one item record decoded from JSON by kotlinx.serialization, with snake_case keys mapped to
 * these properties.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, and only
 * the five nullable ones accept null.
 */
@Serializable
data class ItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val photos: PhotosResponse?,
    val price: Float?,
    @SerialName("old_price")val oldPrice: Float?,
    @SerialName("days_to_markdown")val daysToMarkdown: Int,
    val unit: String,
    @SerialName("item_stacks")val itemStacks: List<ItemStackResponse>,
    @SerialName("status_price_tag_v3")val priceTagType: Int?,
    @SerialName("scan_sub_type")val scanSubType: String?
)
