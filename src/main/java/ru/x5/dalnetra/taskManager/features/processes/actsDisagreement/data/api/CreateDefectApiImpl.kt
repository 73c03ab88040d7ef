/*
 * Wraps four HTTP calls for defect records of an act, each built from the act id plus, for
 * pallet-level calls, a pallet id in the path. The shared client turns the request and response
 * bodies to and from the listed types.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementPositionResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.DefectSaveRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.DefectUpdateRequest

@Deprecated("")
internal class CreateDefectApiImpl(
    private val client: HttpClient,
) : CreateDefectApi {

    /**
     * Returns the defect characteristics of the act, read from the response body as a list of
     * strings.
     */
    override suspend fun getDefectTypes(
        actId: Long
    ): List<String> {
        return client.get(
            "api/incomings/quality-reclamations/$actId/defect-characteristics"
        ).body()
    }

    /**
     * Posts one new position and returns the one the server sends back.
     */
    override suspend fun save(
        actId: Long,
        request: DefectSaveRequest
    ): ActDisagreementPositionResponse {
        return client.post {
            url("api/incomings/quality-reclamations/$actId/pallet-positions")
            setBody(request)
        }.body()
    }

    /**
     * A null palletId is written into the path as the text "null" by the string template.
     */
    override suspend fun update(
        actId: Long,
        palletId: Long?,
        requests: List<DefectUpdateRequest>
    ) {
        // Sends the whole list in one body; body<Unit>() only waits for the reply.
        client.patch {
            url("api/incomings/quality-reclamations/$actId/pallets/$palletId/positions")
            setBody(requests)
        }.body<Unit>()
    }

    override suspend fun getDefect(
        actId: Long,
        palletId: Long?,
        defectServerId: String,
    ): ActDisagreementPositionResponse {
        return client.get {
            // This path uses "reclamations" where the other calls use "quality-reclamations".
            url("api/incomings/reclamations/$actId/pallets/$palletId/positions/$defectServerId")
        }.body()
    }
}
