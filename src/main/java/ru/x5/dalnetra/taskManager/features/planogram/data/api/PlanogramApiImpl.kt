/*
 * Fetches planogram data with Ktor GET requests. The three aura-planograms calls use
 * backendPrivateHttpClient and the movements call uses privateGkHttpClient. Three methods turn the
 * response body into a typed list, while the PDF call returns the response unread.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import ru.x5.dalnetra.taskManager.features.planogram.data.model.MovementsResponse
import ru.x5.dalnetra.taskManager.features.planogram.data.model.PlanogramResponse
import ru.x5.dalnetra.taskManager.features.planogram.data.model.PlanogramsByMerchGroupResponse

class PlanogramApiImpl(
    private val backendPrivateHttpClient: HttpClient,
    private val privateGkHttpClient: HttpClient
) : PlanogramApi {
    override suspend fun getPlanograms(
        sapId: String,
        itemCode: String,
        commercialNetwork: String
    ): List<PlanogramResponse> =
        backendPrivateHttpClient.get("aura-planograms/api/v2/stores/$sapId/planograms/") {
            // The item code is sent under the query name plu, not itemCode.
            parameter("plu", itemCode)
            parameter("commercial_network", commercialNetwork)
        }.body()

    override suspend fun getProductMovements(
        itemId: String,
        limit: Int
    ): List<MovementsResponse> =
        privateGkHttpClient.get("api/items/$itemId/movements") {
            parameter("limit", limit)
        }.body()

    override suspend fun downloadPdfSchemogram(
        planogramId: String,
        commercialNetwork: String
    ): HttpResponse =
        backendPrivateHttpClient.get("aura-planograms/api/v1/planograms/$planogramId/get-pdf/") {
            parameter("commercial_network", commercialNetwork)
        }

    override suspend fun getPlanogramsByMerchGroup(
        sapId: String,
        itemCode: String,
        commercialNetwork: String,
        enableStatuses: Pair<String, String>,
    ): List<PlanogramsByMerchGroupResponse> =
        backendPrivateHttpClient.get("aura-planograms/api/v1/stores/$sapId/planograms/forecast-position/") {
            parameter("plu", itemCode)
            parameter("commercial_network", commercialNetwork)
            // Ktor appends repeated parameters, so the URL carries
            // enable_statuses=first&enable_statuses=second.
            parameter("enable_statuses", enableStatuses.first)
            parameter("enable_statuses", enableStatuses.second)
        }.body()
}
