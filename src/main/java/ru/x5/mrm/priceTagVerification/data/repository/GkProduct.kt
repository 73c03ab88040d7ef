/*
 * Immutable product record built from a price-check response, holding identifiers, category,
 * several prices, stock, unit code, the chosen price-tag action and an optional promotion.
 */
package ru.x5.mrm.priceTagVerification.data.repository

import ru.x5.mrm.domain.promotion.Promotion
import ru.x5.mrm.gk.helper.PriceTagActionType

class GkProduct(
    val plu: String?,
    val title: String?,
    val categoryCode: String?,
    val categoryName: String?,
    val price: Float?,
    val oldPrice: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val stock: Float?,
    val unit: String?,
    val priceTagType: PriceTagActionType,
    val promotion: Promotion?
)
