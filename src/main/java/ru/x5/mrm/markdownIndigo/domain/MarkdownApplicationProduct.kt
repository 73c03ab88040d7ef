/*
 * One product line within a markdown application, pairing the current and previous-day stock and
 * price with the markdown quantity, percent, new price and comment.
 */
package ru.x5.mrm.markdownIndigo.domain

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.gk.helper.PromotionType

/**
 * Expiration date, shelf life, new price, markdown quantity, markdown percent, comment type and
 * comment are var and can be reassigned after construction; the other fields are fixed.
 */
data class MarkdownApplicationProduct(
    val id: String?,
    val name: String?,
    val plu: String?,
    val photoUrl: String?,
    val categoryName: String?,
    var expirationDate: LocalDateTime?,
    var shelfLife: ShelfLife?,
    val unit: ProductUnit,
    val stock:Float?,
    val currentPrice: Float?, // актуальная цена у проудкта
    var newPrice: Float?,
    var markdownQuantity: Float?, // Количество, идущее на переоценку
    var markdownPercent: Float?, // Размер переоценки процентах
    var commentType: CommentType?,
    var comment: String?,
    val state: MarkdownApplicationProductState?,
    val oldStock:Float?,
    val oldCurrentPrice: Float?, // актуальная цена на прошлый день
    val promo: PromotionType?,
)
