/*
 * Immutable value describing one product row of a manual task, with its catalogue, price and stock
 * data.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion

/**
 * manualTaskState defaults to null, but groupCode after it has no default, so skipping the state
 * needs named arguments.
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
    val photos: ProductPhoto,
    val unit: ProductUnit?,
    val manualTaskState: ManualTaskItemState? = null,
    val groupCode: String?
)
