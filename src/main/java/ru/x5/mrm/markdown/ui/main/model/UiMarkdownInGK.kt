/*
 * Holds one markdown entry for display. Only id is required, the rest default to null or false,
 * and isRevealed and checked are the only mutable fields.
 */
package ru.x5.mrm.markdown.ui.main.model

import ru.x5.mrm.core.model.ProductUnit
import java.time.LocalDateTime

data class UiMarkdownInGK(
    val id: Int,
    val name: String? = null,
    val plu: String? = null,
    val photoUrl: String? = null,
    val quantity: Float? = null,
    val unit: ProductUnit? = null,
    val markdownDate: LocalDateTime? = null,
    val priceBefore: Float? = null,
    val priceAfter: Float? = null,
    var isRevealed: Boolean = false,
    val isDeletable: Boolean = false,
    val isRemoveWithCis: Boolean = false,
    var checked: Boolean = false
)
