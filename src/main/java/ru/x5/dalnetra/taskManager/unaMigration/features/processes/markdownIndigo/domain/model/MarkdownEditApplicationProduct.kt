/*
 * Carries one product's data while a markdown application is edited: catalog details, unit, stock,
 * current price and promotion, plus the markdown inputs a user sets.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife

/**
 * Expiration date, shelf life, new price, markdown quantity, percent, comment and comment type are
 * var, so they can be changed in place; all other fields are fixed once built. Old stock and old
 * current price sit beside the current values, and article and selling price default to null.
 */
@Deprecated("")
data class MarkdownEditApplicationProduct(
    val id: String?,
    val name: String?,
    val plu: String?,
    val photoUrl: String?,
    val categoryName: String?,
    var expirationDate: LocalDateTime?,
    var shelfLife: ShelfLife?,
    val unit: ProductUnit,
    val stock: Float?,
    val currentPrice: Float?,
    var newPrice: Float?,
    var markdownQuantity: Float?,
    var markdownPercent: Float?,
    var comment: String?,
    var commentType: CommentType?,
    val state: MarkdownApplicationProductState?,
    val oldStock: Float?,
    val oldCurrentPrice: Float?,
    val promo: Promotion?,
    val article: String? = null,
    val sellingPrice: Float? = null
)
