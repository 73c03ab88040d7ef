/*
 * Holds one product's display data for a planogram task screen; stock and both prices are optional
 * and default to null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiPlanogramTaskItem(
    val id: String,
    val plu: String,
    val name: String,
    val photoThumbnail: String?,
    val unit: ProductUnit,
    val stock: Float? = null,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null,
)
