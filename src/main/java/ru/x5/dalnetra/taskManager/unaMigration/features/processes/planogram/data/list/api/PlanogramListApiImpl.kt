/*
 * Implements the planogram list call as one HTTP GET through the injected Ktor client, turning the
 * response body into response objects.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.api.response.PlanogramResponse

class PlanogramListApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : PlanogramListApi {

    override suspend fun getPlanograms(): List<PlanogramResponse> {
        // body() takes its target type, List<PlanogramResponse>, from the function's declared
        // return type.
        return backendPrivateHttpClient.get("/api/v1/planograms/").body()
    }
}
