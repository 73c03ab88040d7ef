/*
 * Display model for a scanned product: identifiers, name, photo, price-tag kind, promotion,
 * prices, stock with unit, and three flags.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.model.UiPromotion
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.PriceTagActionType

/**
 * Not a data class, so equality is by reference and there is no copy(); only id and the three
 * flags are non-null.
 */
class UiProduct(
    val id: String,
    val name: String?,
    val plu: String?,
    val photoUrl: String?,
    val categoryName: String?,
    val priceTagType: PriceTagActionType?,
    val promotion: UiPromotion?,
    val oldPrice: Float?,
    val currentPrice: Float?,
    val childCardPrice: Float?,
    val stock: Float?,
    val unit: ProductUnit?,
    val isSellingPriceCorrect:Boolean,
    val isOrderable:Boolean,
    val hasDataMatrix:Boolean
)
