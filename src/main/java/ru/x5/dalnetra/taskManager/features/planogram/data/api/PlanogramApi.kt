/*
 * Declares the suspending network calls of the planogram data layer: planogram lists keyed by
 * sapId, itemCode and commercialNetwork, the same filtered by merch group and enableStatuses, a
 * schemogram PDF download, and an item's stock movements.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.api

import io.ktor.client.statement.HttpResponse
import ru.x5.dalnetra.taskManager.features.planogram.data.model.MovementsResponse
import ru.x5.dalnetra.taskManager.features.planogram.data.model.PlanogramResponse
import ru.x5.dalnetra.taskManager.features.planogram.data.model.PlanogramsByMerchGroupResponse

interface PlanogramApi {
    suspend fun getPlanograms(
        sapId: String,
        itemCode: String,
        commercialNetwork: String,
    ): List<PlanogramResponse>

    suspend fun getPlanogramsByMerchGroup(
        sapId: String,
        itemCode: String,
        commercialNetwork: String,
        enableStatuses: Pair<String, String>
    ): List<PlanogramsByMerchGroupResponse>

    /**
     * Returns the raw HttpResponse instead of a parsed model, so the caller reads the PDF body
     * itself.
     */
    suspend fun downloadPdfSchemogram(
        planogramId: String,
        commercialNetwork: String,
    ): HttpResponse

    suspend fun getProductMovements(
        itemId: String,
        limit: Int
    ): List<MovementsResponse>
}
