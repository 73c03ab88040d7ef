/*
 * Talks to the backend's reclamation endpoints for one position on a pallet: reading it, searching
 * items, updating or saving position lists, and attaching or detaching tobacco CIS codes. Each
 * method builds a relative URL from the reclamation, pallet and, where needed, position ids, sends
 * one request through the shared HttpClient, and deserialises the reply. Read, search and CIS
 * calls use the "reclamations" path, while update and save use "quantity-reclamations".
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.BindPositionCisRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionDetailsResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSaveRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSearchRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSearchResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionUpdateRequest

/**
 * The paths have no host, so the injected client must supply the base URL; request bodies also
 * need a content serializer installed on it.
 */
internal class SimplePositionDetailsApiImpl(
    private val client: HttpClient,
) : SimplePositionDetailsApi {

    override suspend fun getPosition(reclamationId: String, palletId: Long, positionId: String): SimplePositionDetailsResponse {
        return client.get("api/incomings/reclamations/$reclamationId/pallets/$palletId/positions/$positionId").body()
    }

    override suspend fun searchPosition(reclamationId: String, palletId: Long, body: SimplePositionSearchRequest): List<SimplePositionSearchResponse> {
        return client.post("api/incomings/reclamations/$reclamationId/pallets/$palletId/item-searches") {
            setBody(body)
        }.body()
    }

    /**
     * PATCH takes the whole list in one request; calling body() with a Unit result just reads and
     * drops the reply.
     */
    override suspend fun updatePosition(reclamationId: String, palletId: Long, body: List<SimplePositionUpdateRequest>) {
        return client.patch("api/incomings/quantity-reclamations/$reclamationId/pallets/$palletId/positions") {
            setBody(body)
        }.body()
    }

    /**
     * Same list shape and path as updatePosition, but sent as POST.
     */
    override suspend fun savePosition(reclamationId: String, palletId: Long, body: List<SimplePositionSaveRequest>) {
        return client.post("api/incomings/quantity-reclamations/$reclamationId/pallets/$palletId/positions") {
            setBody(body)
        }.body()
    }

    override suspend fun bindCis(reclamationId: String, palletId: Long, positionId: String, request: BindPositionCisRequest) {
        return client.post("api/incomings/reclamations/$reclamationId/pallets/$palletId/positions/$positionId/tobacco-cises") {
            setBody(request)
        }.body()
    }

    /**
     * Ktor's parameter() skips null values, so a null cis sends the DELETE with no tobaccoCis
     * query parameter at all.
     */
    override suspend fun unbindCis(reclamationId: String, palletId: Long, positionId: String, cis: String?) {
        return client.delete("api/incomings/reclamations/$reclamationId/pallets/$palletId/positions/$positionId/tobacco-cises") {
            parameter("tobaccoCis", cis)
        }.body()
    }
}
