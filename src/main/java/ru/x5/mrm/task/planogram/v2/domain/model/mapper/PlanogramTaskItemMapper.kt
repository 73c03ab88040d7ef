/*
 * Converts one data task item into a domain PlanogramTaskItem. PlanogramMapper uses it for each
 * matched position, and it pairs the two photo fields and resolves the unit with a fallback.
 */
package ru.x5.mrm.task.planogram.v2.domain.model.mapper

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramTaskItem
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramTaskItem

internal object PlanogramTaskItemMapper :
    (DataPlanogramTaskItem) -> PlanogramTaskItem {

    override fun invoke(
        data: DataPlanogramTaskItem
    ): PlanogramTaskItem = PlanogramTaskItem(
        id = data.id,
        plu = data.plu,
        name = data.name,
        photos = Photos(data.photoThumbnail, data.photoFullSize),
        unit = ProductUnit.of(data.unit) ?: ProductUnit.ST,
        merchGroupCode = data.merchGroupCode,
        merchGroupName = data.merchGroupName,
        stock = data.stock,
        sellingPrice = data.sellingPrice,
        regularPrice = data.regularPrice
    )
}
