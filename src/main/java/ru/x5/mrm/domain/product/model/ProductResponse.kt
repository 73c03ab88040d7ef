/*
 * Holds one product as decoded from JSON by kotlinx.serialization, with snake_case keys such as
 * "old_price" mapped onto camelCase properties.
 */
package ru.x5.mrm.domain.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only groupCode and scanSubType have defaults, so only their keys may be left out of the input;
 * every other key must be present, and itemStacks and daysToMarkdown must also be non-null.
 */
@Serializable
class ProductResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    @SerialName(value = "old_price") val oldPrice: Float?,
    val price: Float?,
    val photo: String?,
    val photos: PhotosResponse?,
    val unit: String,
    val status: String?,
    @SerialName(value = "user_photo") val userPhoto: String?,
    @SerialName("item_stacks") val itemStacks: List<ProductItemStackResponse>,
    @SerialName("merch_group_code") val groupCode: String? = null,
    @SerialName("scan_sub_type") val scanSubType: String? = null,
    @SerialName("item_in_basket") val itemInBasket: ItemInBasketResponse?,
    @SerialName(value = "days_to_markdown") val daysToMarkdown: Int,
    @SerialName(value = "quantity_to_process_sum") val quantityToProcessSum: Float?,
)
