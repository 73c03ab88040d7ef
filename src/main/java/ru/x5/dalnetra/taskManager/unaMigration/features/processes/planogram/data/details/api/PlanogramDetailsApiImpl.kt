/*
 * Implements the planogram details contract with a single GET through the injected Ktor client,
 * and returns the decoded response.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response.PlanogramDetailsResponse

class PlanogramDetailsApiImpl(
    private val backendPrivateHttpClient: HttpClient,
) : PlanogramDetailsApi {

    override suspend fun getPlanogramDetails(id: String): PlanogramDetailsResponse {
        // The id is interpolated as-is between slashes in a relative path. body() decodes into
        // PlanogramDetailsResponse, the type inferred from the return type.
        return backendPrivateHttpClient.get("/api/v1/planograms/$id/").body()
    }
}
