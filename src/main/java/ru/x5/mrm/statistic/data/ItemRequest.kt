/*
 * Serializable model of an item's plu, title, category, prices, unit and scan details, with
 * SerialName mapping snake_case JSON keys.
 */
package ru.x5.mrm.statistic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only priceTagType and scanSubType default to null, so only they may be left out of constructor
 * calls.
 */
@Serializable
data class ItemRequest(
    val plu: String?,
    val title: String?,
    @SerialName("category_code")
    val categoryCode: String?,
    val price: Float?,
    @SerialName("old_price")
    val oldPrice: Float?,
    val unit: String?,
    @SerialName("status_price_tag_v3")
    val priceTagType: Int? = null,
    @SerialName("scan_sub_type")
    val scanSubType: String? = null,
)
