package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class AcceptanceApiImpl(
    private val gkClient: HttpClient,
    private val backendClient: HttpClient
) : AcceptanceApi {
    override suspend fun finish(
        incomingId: Long,
        positionId: String,
        boxId: Long,
        request: ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholBoxFinishRequest
    ) {
        // The path is relative, so the host comes from gkClient's configuration; the response body
        // is never read.
        gkClient.put("api/incomings/$incomingId/positions/$positionId/alcohol-boxes/$boxId/finish") {
            setBody(request)
        }
    }

    override suspend fun sendPhotos(request: ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.SendPhotosRequest<ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AcceptanceExtraDataRequest>): ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.SendPhotosResponse {
        // Photos go through backendClient rather than gkClient, and the path keeps its trailing
        // slash.
        return backendClient.post("mrm-photoloader/photostacks/") {
            setBody(request)
        }.body()
    }
}
