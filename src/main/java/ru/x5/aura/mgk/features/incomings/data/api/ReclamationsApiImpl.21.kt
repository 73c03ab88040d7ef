package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.PalletControlNumberResponse

class ReclamationsApiImpl : BaseApiImpl(), ReclamationsApi {

    /**
     * Fetches pallet control numbers with a GET; a 204 reply throws NullPointerException instead
     * of returning an empty list.
     */
    override suspend fun getPalletControlNumbers(): List<PalletControlNumberResponse> {
        val builder = HttpRequestBuilder()
        builder.url(ReclamationsApi.Urls.palletControlNumbers())
        setup(builder, emptyList())
        // Set after setup, so the request is always a GET whatever setup leaves in the builder.
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, gkClient).execute()
        // An empty response cannot be turned into a non-null list
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.PalletControlNumberResponse>")
        }
        return response.call.bodyNullable(typeInfo<List<PalletControlNumberResponse>>()) as List<PalletControlNumberResponse>
    }
}
