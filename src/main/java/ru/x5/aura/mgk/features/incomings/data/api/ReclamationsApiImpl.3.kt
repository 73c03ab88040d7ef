package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationResponse

internal class ReclamationsApiImpl : ReclamationsApi, BaseApiImpl() {

    /**
     * Sends a PUT with an empty list passed to setup, and decodes the reply body as a
     * ReclamationResponse.
     */
    override suspend fun finishReclamation(reclamationId: Long): ReclamationResponse {
        return gkClient.request {
            method = HttpMethod.Put
            url(ReclamationsApi.Urls.finishReclamation(reclamationId))
            setup(emptyList())
            method = HttpMethod.Put
        }.body()
    }

    override suspend fun getReclamationPallets(reclamationId: Long): List<ReclamationPalletResponse> {
        val response = gkClient.request {
            url(ReclamationsApi.Urls.pallets(reclamationId))
            setup(emptyList())
            method = HttpMethod.Get
        }
        // A 204 response has no body and fails the non-null cast
        if (response.status == HttpStatusCode.NoContent) {
            @Suppress("CAST_NEVER_SUCCEEDS")
            return null as List<ReclamationPalletResponse>
        }
        // Any status other than 204 reaches this line and has its body decoded as the pallet list.
        return response.body()
    }
}
