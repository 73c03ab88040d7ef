/*
 * Holds one item's data decoded from JSON, including identity, prices, markdown timing, unit and
 * stock stacks; SerialName maps snake_case keys onto the properties.
 */
package ru.x5.mrm.commonScanner.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.commonScanner.single.data.api.ItemStackResponse

/**
 * Nullable fields accept JSON null, but daysToMarkdown and itemStacks are non-null, so a null
 * there fails decoding.
 */
@Serializable
data class ItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val photos: PhotosResponse?,
    val price: Float?,
    @SerialName("old_price") val oldPrice: Float?,
    @SerialName("days_to_markdown") val daysToMarkdown: Int,
    val unit: String,
    @SerialName("item_stacks") val itemStacks: List<ItemStackResponse>,
    @SerialName("status_price_tag_v3") val priceTagType: Int?,
    @SerialName("scan_sub_type") val scanSubType: String?,
)
