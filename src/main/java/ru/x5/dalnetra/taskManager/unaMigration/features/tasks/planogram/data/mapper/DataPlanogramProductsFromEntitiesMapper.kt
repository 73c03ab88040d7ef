/*
 * Maps a list of stored task items to product models one to one, keeping their order. An empty
 * list gives an empty list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskItemEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramProduct

object DataPlanogramProductsFromEntitiesMapper {

    /**
     * The entity's id and photo fields are not carried into the product.
     */
    operator fun invoke(entities: List<PlanogramTaskItemEntity>) = entities.map {
        DataPlanogramProduct(
            plu = it.plu,
            name = it.name,
            unit = it.unit,
            merchGroupCode = it.merchGroupCode,
            merchGroupName = it.merchGroupName,
            stock = it.stock,
            sellingPrice = it.sellingPrice,
            regularPrice = it.regularPrice
        )
    }
}
