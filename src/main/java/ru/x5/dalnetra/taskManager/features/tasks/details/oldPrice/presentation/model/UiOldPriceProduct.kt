/*
 * Holds the display data for one product: identifiers, name, PLU, category, small and full-size
 * photo URLs, several optional prices, stock with its unit, and an optional promotion.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.model.UiPromotion

/**
 * Every price, the stock, the unit, the photos and the promotion are nullable, so screens must
 * handle each being absent.
 */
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
