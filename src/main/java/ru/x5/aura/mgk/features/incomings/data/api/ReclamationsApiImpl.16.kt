package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationCheckDataMatrixRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxResponse

class ReclamationsApiImpl: BaseApiImpl(),ReclamationsApi  {
    /**
     * Posts the request as the body; nothing from the reply is returned.
     */
    override suspend fun checkDataMatrix(
        reclamationId: Long,
        request: ReclamationCheckDataMatrixRequest
    ) {
        val localVarResponse = gkClient.post {
            method = HttpMethod.Post
            url(
                ReclamationsApi.Urls.checkDataMatrix(reclamationId)
            )
            setup(this, emptyList())
            setBody(request)
        }
        // Reading the body as Unit returns nothing to the caller; the call finishes only after the
        // response has arrived.
        localVarResponse.body<Unit>()
    }

    override suspend fun getReclamationPalletBox(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long
    ): ReclamationPalletBoxResponse {
        val localVarResponse = gkClient.get {
            url(
                ReclamationsApi.Urls.box(reclamationId, palletId, positionId, boxId)
            )
            setup(this, emptyList())
        }
        // An empty answer carries no box, which the non-null result cannot hold
        if (localVarResponse.status == HttpStatusCode.NoContent) {
            // Uses the message Kotlin gives when null is cast to a non-null type, so callers get
            // the same NullPointerException a null body would cause.
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxResponse")
        }
        return localVarResponse.body<ReclamationPalletBoxResponse>()
    }

}
