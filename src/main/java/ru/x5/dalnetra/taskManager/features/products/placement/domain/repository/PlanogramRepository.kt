/*
 * Declares the data source for product placement: a lookup of one product by plu that may return
 * null, and the list of planograms for an item.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.repository

import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataPlanogram
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataProduct

interface PlanogramRepository {

    suspend fun fetchProduct(
        plu: String,
    ): DataProduct?

    suspend fun fetchPlanograms(
        itemId: String,
    ): List<DataPlanogram>
}
