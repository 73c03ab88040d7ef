/*
 * Immutable value for one product entry of a manual task: identity, name, PLU, category, prices,
 * promotion, stock, photos, unit and group code.
 */
package ru.x5.mrm.manualTask.domain

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.domain.promotion.Promotion

/**
 * Prices, stock, promotion, unit and group code may be null; manualTaskState defaults to null, so
 * groupCode must then be passed by name.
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
    val photos: Photos,
    val unit: ProductUnit?,
    val manualTaskState: ManualTaskItemState? = null,
    val groupCode: String?,
)
