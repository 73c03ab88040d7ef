/*
 * Declares the contract for fetching an item's planograms as parsed response objects.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.api

import ru.x5.dalnetra.taskManager.features.products.placement.data.api.response.PlanogramResponse

interface PlanogramPlacementApi {
    suspend fun fetchPlanograms(itemId: String): List<PlanogramResponse>
}
