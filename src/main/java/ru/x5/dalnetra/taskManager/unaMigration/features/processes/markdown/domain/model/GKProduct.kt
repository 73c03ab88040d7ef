/*
 * Describes one product with stock, unit, markdown type and price limits; every field has a
 * default, so GKProduct() yields an empty product.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
data class GKProduct(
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
    val alcoholSetSize: Int? = null,
)
