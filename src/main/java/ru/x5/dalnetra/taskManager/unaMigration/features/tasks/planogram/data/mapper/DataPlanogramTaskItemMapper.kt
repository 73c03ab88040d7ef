package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskItemEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramTaskItem

object DataPlanogramTaskItemMapper {

    /**
     * Both photo fields are set, the thumbnail and the full-size photo, so a view can pick one.
     */
    operator fun invoke(entity: PlanogramTaskItemEntity) = DataPlanogramTaskItem(
        id = entity.id,
        plu = entity.plu,
        name = entity.name,
        photoThumbnail = entity.photoThumbnail,
        photoFullSize = entity.photoFullSize,
        merchGroupCode = entity.merchGroupCode,
        merchGroupName = entity.merchGroupName,
        unit = entity.unit,
        stock = entity.stock,
        sellingPrice = entity.sellingPrice,
        regularPrice = entity.regularPrice
    )
}
