/*
 * Describes one product inside a task: its id, name, PLU, category, prices, promotion, stock,
 * photos, unit, group code and attached comment.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhotoShort
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment

/**
 * Prices, promotion, stock, unit, group code and comment are nullable, so callers must handle them
 * being absent; manualTaskState is null unless a state is given.
 */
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
        val photos: ProductPhotoShort,
        val unit: ProductUnit?,
        val manualTaskState: COTaskItemState? = null,
        val groupCode: String?,
        val comment: Comment?
)
