/*
 * Implements the planogram fetch with Ktor by sending a GET to the item's planograms path and
 * deserializing the body into response objects.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import ru.x5.dalnetra.taskManager.features.products.placement.data.api.response.PlanogramResponse

class PlanogramPlacementApiIml(
    private val backendClient: HttpClient
) : PlanogramPlacementApi {

    override suspend fun fetchPlanograms(itemId: String): List<PlanogramResponse> {
        val response = backendClient.request {
            url("/api/items/$itemId/planograms/")
            method = HttpMethod.Get
        }

        // The target type for body() is inferred from the return type, a list of
        // PlanogramResponse.
        return response.body()
    }
}
