package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholPackageResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.BoxResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.StampResponse

internal class AcceptanceApiImpl(
    private val gkClient: HttpClient,
) : AcceptanceApi {

    override suspend fun getScanningTask(incomingId: Long, positionId: String, boxId: Long): AlcoholPackageResponse {
        // The path is relative, so the host comes from gkClient's configuration.
        return gkClient.get("api/incomings/$incomingId/positions/$positionId/alcohol-boxes/$boxId/scanning-task")
            .body()
    }

    override suspend fun getBoxList(incomingId: Long, positionId: String): List<BoxResponse> {
        return gkClient.get("api/incomings/$incomingId/positions/$positionId/alcohol-boxes")
            .body()
    }

    override suspend fun getStamp(incomingId: Long, stamp: String): StampResponse {
        // Stamps are looked up across the whole incoming, since no position id is in the path.
        return gkClient.get("api/incomings/$incomingId/positions/alcohol-stamps") {
            // Sent as a query parameter, so Ktor encodes the stamp code, unlike the ids put into
            // path segments.
            parameter("stampCode", stamp)
        }.body()
    }

}
