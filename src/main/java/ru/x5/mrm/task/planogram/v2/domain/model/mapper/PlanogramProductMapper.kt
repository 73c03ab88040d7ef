/*
 * Converts a data product into a domain PlanogramProduct by copying each field as is, except unit,
 * which is resolved to a ProductUnit with a fallback.
 */
package ru.x5.mrm.task.planogram.v2.domain.model.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramProduct
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramProduct

internal object PlanogramProductMapper :
    (DataPlanogramProduct) -> PlanogramProduct {

    override fun invoke(
        data: DataPlanogramProduct
    ): PlanogramProduct = PlanogramProduct(
        plu = data.plu,
        name = data.name,
        unit = ProductUnit.of(data.unit) ?: ProductUnit.ST,
        merchGroupCode = data.merchGroupCode,
        merchGroupName = data.merchGroupName,
        stock = data.stock,
        sellingPrice = data.sellingPrice
    )
}
