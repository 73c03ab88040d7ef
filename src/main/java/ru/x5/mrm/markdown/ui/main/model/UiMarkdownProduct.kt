/*
 * Holds one product for display. Only id is required, markdownAllowed defaults to true, and
 * isRevealed alone is mutable.
 */
package ru.x5.mrm.markdown.ui.main.model

import ru.x5.mrm.core.model.ProductUnit

data class UiMarkdownProduct(
    val id: String,
    val name: String? = null,
    val plu: String? = null,
    val photoUrl: String? = null,
    val categoryName: String? = null,
    val stocksForMarkdown: Float? = null,
    val unit: ProductUnit? = null,
    val markdownAllowed: Boolean = true,
    var isRevealed: Boolean = false
)
