/*
 * Data class holding what the old-price view shows for a product: identity and photo URLs, four
 * optional prices, a stock with its unit in the same types Stock takes, and an optional promotion.
 */
package ru.x5.mrm.composeUiComponents.product.oldPrice

import ru.x5.mrm.composeUiComponents.promotion.UiPromotion
import ru.x5.mrm.core.model.ProductUnit

data class UiOldPriceProduct(
    val id: String,
    val name: String,
    val plu: String,
    val categoryName: String,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val oldPrice: Float?,
    val newPrice: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val stock: Float?,
    val unit: ProductUnit?,
    val promotion: UiPromotion?,
)
