/*
 * Plain holder of product fields for display, where every field except id and the two boolean
 * flags may be null. It is not a data class, so two instances are equal only if they are the same
 * object.
 */
package ru.x5.mrm.commonScanner.single.ui.model

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.helper.PriceTagActionType

class UiProduct(
    val id: String,
    val name: String?,
    val plu: String?,
    val photoUrl: String?,
    val categoryName: String?,
    val priceTagType: PriceTagActionType?,
    val promoName: String?,
    val oldPrice: Float?,
    val currentPrice: Float?,
    val childCardPrice: Float?,
    val stock: Float?,
    val unit: ProductUnit?,
    val isSellingPriceCorrect: Boolean,
    val isOrderable: Boolean
)
