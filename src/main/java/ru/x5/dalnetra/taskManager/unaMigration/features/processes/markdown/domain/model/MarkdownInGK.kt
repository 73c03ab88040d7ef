/*
 * Holds one product row of a markdown, with its photo, unit, date and prices before and after,
 * plus flags for deletion. Only checked is mutable, so a row's selection can change in place.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
data class MarkdownInGK(
    val id: Int,
    val name: String?,
    val plu: String,
    val photos: ProductPhoto,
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
