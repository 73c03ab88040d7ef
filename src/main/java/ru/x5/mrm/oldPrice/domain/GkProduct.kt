/*
 * Holds one product's raw data as nullable values: identifiers, names, prices, unit, stock and
 * promotion. The item type and the price-tag action type are always present.
 */
package ru.x5.mrm.oldPrice.domain

import ru.x5.mrm.database.converter.model.PromotionData
import ru.x5.mrm.gk.helper.ItemType
import ru.x5.mrm.gk.helper.PriceTagActionType

data class GkProduct(
    val plu: String?,
    val name: String?,
    val fullName: String?,
    val merchandiseGroupId: String?,
    val price: Float?,
    val oldPrice: Float?,
    val unit: String?,
    val type: ItemType,
    val stock: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val promotion: PromotionData?,
    val priceTagActionType: PriceTagActionType,
)
