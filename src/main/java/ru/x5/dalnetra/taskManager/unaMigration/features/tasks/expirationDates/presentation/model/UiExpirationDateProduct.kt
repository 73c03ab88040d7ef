/*
 * Holds display data for one product in an expiration-date task, keyed by id: naming, photo,
 * category, stock with unit, prices, markdown deadline, done flags, recommended amounts and item
 * state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemState

/**
 * Every field except id defaults to null, so null means not provided rather than false or zero.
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
