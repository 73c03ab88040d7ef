package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampSetResponse

class ReclamationsApiImpl : BaseApiImpl(), ReclamationsApi {

    /**
     * Fetches the excise stamp sets of one box. A 204 reply throws NullPointerException rather
     * than returning an empty list, so callers must handle that case.
     */
    override suspend fun getReclamationPalletBoxExciseStamps(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
    ): List<ReclamationPalletBoxExciseStampSetResponse> {
        val response = gkClient.get {
            url(ReclamationsApi.Urls.boxExciseStamps(reclamationId, palletId, positionId, boxId))
            setup(emptyList())
        }
        // A 204 response carries no body, which the non-null result type cannot hold
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampSetResponse>")
        }
        // Reached for every status except 204.
        return response.body()
    }
}
