package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskItemEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramTaskItem

object DataPlanogramTaskItemMapper {

    /**
     * Both image fields are set, imageUrl from the thumbnail and imageFullUrl from the full-size
     * photo, so a view can pick one.
     */
    operator fun invoke(entity: PlanogramTaskItemEntity) = DataPlanogramTaskItem(
        id = entity.id,
        plu = entity.plu,
        productName = entity.name,
        imageUrl = entity.photoThumbnail,
        imageFullUrl = entity.photoFullSize,
        merchantGroupCode = entity.merchGroupCode,
        merchantGroupName = entity.merchGroupName,
        unitOfMeasure = entity.unit,
        quantityInStock = entity.stock,
        currentPrice = entity.sellingPrice,
        oldPrice = entity.regularPrice
    )
}
