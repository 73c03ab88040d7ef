/*
 * Describes one markdown entry as a data class; id, plu, photos and priceBefore must be given,
 * while the other fields are nullable or have defaults.
 */
package ru.x5.mrm.markdown.domain

import java.time.LocalDateTime
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit

/**
 * checked is the only var, so it can be toggled in place; equals and hashCode include it, so
 * toggling changes both.
 */
data class MarkdownInGK(
    val id: Int,
    val name: String?,
    val plu: String,
    val photos: Photos,
    val quantity: Float?,
    val unit: ProductUnit?,
    val markdownDate: LocalDateTime?,
    val priceAfter: Float?,
    val priceBefore: Float,
    var checked: Boolean = false,
    val isDeletable: Boolean = false,
    val isRemoveWithCis: Boolean = false,
    val isCisDeletionByScan: Boolean = false
)
