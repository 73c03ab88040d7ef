/*
 * Holds one product's data for the markdown process as a kotlinx.serialization data class,
 * combining its identifiers, category, scan result, stock and price fields.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Only markdownPrice is a var, so it can be reassigned after construction; every other property is
 * read-only, and each nullable quantity or price may be absent.
 */
@Deprecated("")
@Serializable
data class MarkdownProduct(
    val id: String,
    val name: String,
    val plu: String,
    val categoryId: Int,
    val categoryName: String,
    val quantityForMarkdown: Float?,
    val scannedBarcode: String?,
    val isScannedBarcodeCisOrAlcoStamp: Boolean,
    val markdownAllowed: Boolean,
    val photos: ProductPhoto,
    val unit: ProductUnit?,
    val stock: Float?,
    val regularPrice: Float?,
    val sellingPrice: Float?,
    val minMarkdownPrice: Float?,
    val minRetailPrice: Float?,
    var markdownPrice: Float?,
    val notFoundInGk: Boolean
)
