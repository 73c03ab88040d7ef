/*
 * Data holder for a product in which every field is nullable and defaults to null, so a partial
 * product can be built with named arguments and adjusted with copy.
 */
package ru.x5.mrm.inventory.adaptation.domain

import ru.x5.mrm.core.model.Photos

public data class GkProduct(
    val plu: String? = null,
    val name: String? = null,
    val categoryCode: String? = null,
    val oldPrice: Float? = null,
    val price: Float? = null,
    val unit: String? = null,
    val categoryUI2Code: String? = null,
    val stock: Float? = null,
    val photos: Photos? = null,
    val categoryName: String? = null,
    val isExcise: Boolean? = null,
    val isAlcohol: Boolean? = null,
    val isAllowedForInventory: Boolean? = null,
)
