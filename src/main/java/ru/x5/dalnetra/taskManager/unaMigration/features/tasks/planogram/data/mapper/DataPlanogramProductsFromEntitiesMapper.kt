package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskItemEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramProduct

object DataPlanogramProductsFromEntitiesMapper {

    /**
     * Every entity becomes exactly one product, in the same order, with no filtering.
     */
    operator fun invoke(entities: List<PlanogramTaskItemEntity>) = entities.map {
        DataPlanogramProduct(
            plu = it.plu,
            productName = it.name,
            unitOfMeasure = it.unit,
            merchantGroupNumber = it.merchGroupCode,
            merchantGroupName = it.merchGroupName,
            quantityInStock = it.stock,
            currentPrice = it.sellingPrice,
            oldPrice = it.regularPrice
        )
    }
}
