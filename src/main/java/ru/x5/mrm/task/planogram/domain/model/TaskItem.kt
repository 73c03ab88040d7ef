/*
 * Describes one product in a task, pairing its old and new planogram data with its unit, stock and
 * photos.
 */
package ru.x5.mrm.task.planogram.domain.model

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.TaskItemPlanogramState

/**
 * Only planogramState has a default, null; positionId, merchGroupName, photos and stock may also
 * be null.
 */
data class TaskItem(
    val id:String,
    val positionId:String?,
    val name:String,
    val plu: String,
    val merchGroupName: String?,
    val categoryName: String,
    val photos: Photos?,
    val unit: ProductUnit,
    val stock: Float?,
    val planogramState: TaskItemPlanogramState? = null,
    val oldPlanogram: PlanogramData,
    val newPlanogram: PlanogramData,
)
