/*
 * Display data for one product on the markdown detail screen; only id is non-null, and the five
 * price fields have no defaults, so every caller must pass them, possibly as null.
 */
package ru.x5.mrm.markdown.ui.detail.model

import ru.x5.mrm.core.model.ProductUnit

data class UiMarkdownDetailProduct(
    val id: String,
    val name: String? = null,
    val plu: String? = null,
    val photoUrl: String? = null,
    val categoryName: String? = null,
    val stocksForMarkdown: Float? = null,
    val unit: ProductUnit? = null,
    val stock: Float? = null,
    val regularPrice: Float?,
    val sellingPrice: Float?,
    val markdownPrice: Float?,
    val minMarkdownPrice: Float?,
    val minRetailPrice: Float?
)
