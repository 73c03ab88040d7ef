package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionWithoutCisInfoResponse

class IncomingsApiImpl : IncomingsApi, BaseApiImpl() {

    companion object

    override suspend fun getMarkableAlcoholPositionWithoutCisInfo(
        incomingId: Long,
        article: String
    ): MarkableAlcoholPositionWithoutCisInfoResponse {
        val response = gkClient.get(IncomingsApi.Urls.noTaxMarkable(incomingId)) {
            // The article is handed to setup as a named pair along with the request builder.
            setup(
                this, listOf(
                    "article" to article,
                )
            )
        }
        // An empty response has no body to map to the non-null result type.
        if (response.status == HttpStatusCode.NoContent) {
            // Callers receive a NullPointerException on 204 rather than a null result, so code
            // expecting "no position" must catch it.
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionWithoutCisInfoResponse")
        }
        return response.body()
    }
}
