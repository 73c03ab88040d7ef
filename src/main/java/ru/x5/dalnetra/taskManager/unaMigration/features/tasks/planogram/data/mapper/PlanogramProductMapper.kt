/*
 * Converts a stored planogram product into the domain product, using ProductUnit.ST as the unit
 * whenever ProductUnit.of returns null for the stored unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramProduct

internal object PlanogramProductMapper {

    operator fun invoke(data: DataPlanogramProduct): UnaMigrationPlanogramProduct {
        return UnaMigrationPlanogramProduct(
            plu = data.plu,
            name = data.name,
            unit = ProductUnit.of(data.unit) ?: ProductUnit.ST,
            merchGroupCode = data.merchGroupCode,
            merchGroupName = data.merchGroupName,
            sellingPrice = data.sellingPrice,
            stock = data.stock
        )
    }

}
