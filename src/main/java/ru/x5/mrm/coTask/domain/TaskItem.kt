/*
 * Describes one product line within a task: identity, prices, promotion, stock, photos, unit,
 * group code and an optional comment.
 */
package ru.x5.mrm.coTask.domain

import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.domain.promotion.Promotion

data class TaskItem(
        val id: String,
        val name: String,
        val plu: String,
        val categoryName: String,
        val sellingPrice: Float?,
        val regularPrice: Float?,
        val promotion: Promotion?,
        val childCardPrice: Float?,
        val stock: Float?,
        val photos: Photos,
        val unit: ProductUnit?,
        val manualTaskState: COTaskItemState? = null,
        val groupCode: String?,
        val comment: Comment?
)
