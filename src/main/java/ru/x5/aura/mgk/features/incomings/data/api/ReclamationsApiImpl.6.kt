package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.InternalAPI
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse

class ReclamationsApiImpl : BaseApiImpl(),
    ReclamationsApi {

    override suspend
    fun getReclamationPalletPositionList(reclamationId: Long, palletId: Long, tobaccoCis: String?): List<ReclamationPalletPositionResponse> {
        /* Url          */
        val urlPath = ReclamationsApi.Urls.positions(reclamationId, palletId)
        val urlQueries = listOf(
            "tobaccoCis" to tobaccoCis,
        )
        val httpRequestBuilder = HttpRequestBuilder().apply {
            url(urlPath)
            setup(this, urlQueries)
            method = HttpMethod.Get
        }
        // The request is executed by hand so the status can be checked before the body is read.
        val statement = HttpStatement(httpRequestBuilder, gkClient)
        val response = statement.execute()
        if (response.status == HttpStatusCode.NoContent) {
            // A 204 No Content reply is raised as a NullPointerException rather than returned as
            // an empty list, so callers must catch it to handle "no positions".
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse>")
        } else {
            // The reified typeInfo keeps the element type, which the body converter needs because
            // the List generic is erased at runtime.
            val typeInfo1: TypeInfo = typeInfo<List<ReclamationPalletPositionResponse>>()
            @Suppress("UNCHECKED_CAST")
            val localVarResponse = (response.call.bodyNullable(typeInfo1) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse>")) as List<ReclamationPalletPositionResponse>
            return localVarResponse
        }
    }

    /**
     * Assigning body and bodyType directly on the builder is marked InternalAPI in Ktor, so the
     * opt-in is required.
     */
    @OptIn(InternalAPI::class)
    override suspend
    fun deletePalletPositions(reclamationId: Long, palletId: Long, positionIds: List<String>) {
        /* Url          */
        val urlPath = ReclamationsApi.Urls.positions(reclamationId, palletId)
        val urlQueries = listOf<Pair<String, Any?>>()
        val httpRequestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Delete
            url(urlPath)
            setup(this, urlQueries)
            val reqBody = positionIds
            if (reqBody is OutgoingContent) {
                body = reqBody
                bodyType = null
            } else {
                body = reqBody
                // The ids are sent as a serialized List<String> body on a DELETE request, not as
                // query parameters.
                bodyType = typeInfo<List<String>>()
            }
            method = HttpMethod.Delete
        }
        val statement = HttpStatement(httpRequestBuilder, gkClient)
        val response = statement.execute()
        (response.call.bodyNullable(typeInfo<Unit>()) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Unit")) as Unit
    }
}
