/*
 * Declares a suspending call that returns the planogram responses for one item id.
 */
package ru.x5.mrm.planogram.placement.data.api

import ru.x5.mrm.planogram.placement.data.api.response.PlanogramResponse

interface PlanogramPlacementApi {
    suspend fun fetchPlanograms(itemId: String): List<PlanogramResponse>
}
