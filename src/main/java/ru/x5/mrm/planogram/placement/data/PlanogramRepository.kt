/*
 * Suspending lookups: planograms by item id, and a product by plu, which may return null.
 */
package ru.x5.mrm.planogram.placement.data

import ru.x5.mrm.planogram.placement.data.model.DataPlanogram
import ru.x5.mrm.planogram.placement.data.model.DataProduct

interface PlanogramRepository {

    suspend fun fetchPlanograms(itemId: String): List<DataPlanogram>

    suspend fun fetchProduct(plu: String): DataProduct?
}
