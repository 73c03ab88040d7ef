/*
 * Holds one product's identifiers, category, stock, unit, markdown type and price values as an
 * immutable data class with named, defaulted fields.
 */
package ru.x5.mrm.markdown.domain

import ru.x5.mrm.core.model.ProductUnit

/**
 * Every field but createMarkdownAllowed is nullable and defaults to null; that flag defaults to
 * false, so GKProduct() with no arguments is valid.
 */
data class GKProduct (
    val plu: String? = null,
    val name: String? = null,
    val categoryCode: String? = null,
    val categoryName: String? = null,
    val categoryCodeUI4: String? = null,
    val stock: Float? = null,
    val unit: ProductUnit? = null,
    val markdownType: MarkdownProductType? = null,
    val createMarkdownAllowed: Boolean = false,
    val regularPrice: Float? = null,
    val sellingPrice: Float? = null,
    val minMarkdownPrice: Float? = null,
    val maxMarkdownPrice: Float? = null,
    val weightInBarcode: Float? = null,
    val minRetailPrice: Float? = null,
    val alcoholSetSize: Int? = null
)
