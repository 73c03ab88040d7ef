/*
 * Describes one product with nullable, defaulted fields, so any subset can be built. It also
 * carries the category, photos and excise, alcohol and inventory flags.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto

/**
 * Marked deprecated with an empty message, so no replacement is named.
 */
@Deprecated("")
data class GkProduct(
    val plu: String? = null,
    val name: String? = null,
    val categoryCode: String? = null,
    val oldPrice: Float? = null,
    val price: Float? = null,
    val unit: String? = null,
    val categoryUI2Code: String? = null,
    val stock: Float? = null,
    val photos: ProductPhoto? = null,
    val categoryName: String? = null,
    val isExcise: Boolean? = null,
    val isAlcohol: Boolean? = null,
    val isAllowedForInventory: Boolean? = null
)
