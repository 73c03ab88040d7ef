/*
 * Carries one product's display data for the markdown detail screen, with stock quantities as
 * Float and an optional product unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Only id and the five prices must be passed to the constructor, though any price may still be
 * null.
 */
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
    val minRetailPrice: Float?,
)
