/*
 * Holds one product entry as a plain data record: identity and display fields, stock and price
 * figures, a markdown quantity and percent, a comment, and earlier stock and price values kept
 * beside the current ones.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife

/**
 * Only the var properties (expiration date, shelf life, new price, quantity, percent, comment and
 * comment type) can be reassigned after construction, and since they take part in equals and
 * hashCode, changing one changes both. Article and sellingPrice default to null.
 */
@Deprecated("")
data class MarkdownApplicationProduct(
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
    val sellingPrice: Float? = null,
)
