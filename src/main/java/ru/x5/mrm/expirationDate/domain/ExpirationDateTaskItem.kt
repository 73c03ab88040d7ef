/*
 * Holds one product of an expiration-date task as an immutable value: its identity, photos, unit,
 * category, prices, stock, markdown and write-off flags, and its list of dated stacks.
 */
package ru.x5.mrm.expirationDate.domain

import java.time.LocalDateTime

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.markdown.domain.MarkdownProductType

/**
 * Nullable fields keep absent stored values as null, while unit and markdownProductType are
 * non-null because the mapper substitutes defaults when the stored code is not recognized.
 */
data class ExpirationDateTaskItem(
    val id: String,
    val name: String,
    val plu: String,
    val photos: Photos,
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
