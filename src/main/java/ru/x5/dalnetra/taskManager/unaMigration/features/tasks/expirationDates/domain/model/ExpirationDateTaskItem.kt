/*
 * Immutable value type for one product entry of a task. It holds identity and naming strings,
 * photo and unit values, category data, optional prices and stock, status flags, an optional
 * markdown deadline and a list of dated stacks.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType

/**
 * Marked deprecated, so each use draws a compiler warning. Nullable fields may be absent, while
 * isAbsentInGk, markdownAllowed and markdownProductType always carry a value; stacks may be an
 * empty list.
 */
@Deprecated("")
  data class ExpirationDateTaskItem(
    val id: String,

    val name: String,

    val plu: String,

    val photos: ProductPhoto,

    val unit: ProductUnit,

    val categoryId: Int,

    val categoryName: String,

    val categoryCode: String?,

    val sellingPrice: Float?,

    val regularPrice: Float?,

    val stock: Float?,

    val state: TaskItemState?,

    val isMarkdownDone: Boolean?,

    val isWriteOffDone: Boolean?,

    val markdownUntil: LocalDateTime?,

    val isAbsentInGk: Boolean,

    val stacks: List<ExpirationDateTaskItemStack>,

    val markdownProductType: MarkdownProductType,

    val markdownAllowed: Boolean,

    val minMarkdownPrice: Float?,

    val alcoholSetSize: Int?,

    val minRetailPrice: Float?
)
