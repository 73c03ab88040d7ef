/*
 * Holds one product's display data for the expiration-date screens. Only id is required, and every
 * other field defaults to null, which the info screen reads as "not known" rather than as a value.
 */
package ru.x5.mrm.expirationDate.ui.product

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.expirationDate.domain.TaskItemState

/**
 * state, isMarkdownDone and isWriteOffDone together decide whether the product info screen shows
 * its footer of actions.
 */
data class UiExpirationDateProduct(
    val id: String,
    val name: String? = null,
    val plu: String? = null,
    val photoUrl: String? = null,
    val categoryName: String? = null,
    val stock: Float? = null,
    val unit: ProductUnit? = null,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null,
    val markdownUntil: LocalDateTime? = null,
    val isMarkdownDone: Boolean? = null,
    val isWriteOffDone: Boolean? = null,
    val recommendMarkdown: Float? = null,
    val recommendWriteOff: Float? = null,
    val state: TaskItemState? = null,
)
