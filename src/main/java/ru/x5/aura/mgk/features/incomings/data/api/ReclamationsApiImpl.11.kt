package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationDeleteResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionAndMessageResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQuantityAddPositionRequest

class ReclamationsApiImpl : BaseApiImpl(), ReclamationsApi {

    /**
     * Both ids only go into the URL path and no body is sent. The result is typed as nullable, so
     * callers must handle a missing response.
     */
    override suspend fun deletePositionsWithoutDiscrepancy(reclamationId: Long, palletId: Long): ReclamationDeleteResponse? {
        return gkClient.delete(ReclamationsApi.Urls.positionsWithoutDiscrepancy(reclamationId, palletId)) {
            setup(this, emptyList())
        }.body<ReclamationDeleteResponse?>()
    }
    /**
     * The list is sent as the POST body unchanged. An empty list is still sent rather than
     * skipped.
     */
    override suspend fun addQuantityPositions(reclamationId: Long, palletId: Long, request: List<ReclamationQuantityAddPositionRequest>): ReclamationPalletPositionAndMessageResponse {
        val localVariableBody: List<ReclamationQuantityAddPositionRequest>? = request
        return gkClient.post(ReclamationsApi.Urls.quantityPositions(reclamationId, palletId)) {
            setup(this, emptyList())
            // The body is only attached when present
            if (localVariableBody != null) {
                setBody(localVariableBody)
            }
        }.body<ReclamationPalletPositionAndMessageResponse>()
    }
}
