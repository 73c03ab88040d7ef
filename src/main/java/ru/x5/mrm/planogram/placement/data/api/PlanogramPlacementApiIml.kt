/*
 * Fetches an item's planograms with one HTTP GET on the injected client and turns the reply body
 * into planogram responses.
 */
package ru.x5.mrm.planogram.placement.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import ru.x5.mrm.planogram.placement.data.api.response.PlanogramResponse

internal class PlanogramPlacementApiIml(private val backendClient: HttpClient) : PlanogramPlacementApi {

    override suspend fun fetchPlanograms(itemId: String): List<PlanogramResponse> {

        // The item id goes straight into the relative path, and body() converts the reply to the
        // declared list type.
        return backendClient.get("/api/items/$itemId/planograms/")
            .body()
    }
}
