package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse

/**
 * Each call builds a GET request, runs it on gkClient and decodes the body into a non-null result.
 */
class ReclamationsApiImpl : BaseApiImpl(), ReclamationsApi {

    override suspend fun getReclamationPalletPosition(
        reclamationId: Long,
        palletId: Long,
        positionId: String
    ): ReclamationPalletPositionResponse {
        // No query parameters here; the empty list still goes to setup.
        val queries = listOf<String>()
        val builder = HttpRequestBuilder()
        with(ReclamationsApi.Urls) {
            builder.url(position(reclamationId, palletId, positionId))
        }
        setup(builder, queries)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, gkClient).execute()
        // An empty response cannot be turned into a non-null result
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse")
        }
        // typeOf can throw where full reflection is unavailable. A null KType leaves the TypeInfo
        // with only the class, so the body is then decoded by class alone.
        val type: KType? = try {
            typeOf<ReclamationPalletPositionResponse>()
        } catch (e: Throwable) {
            null
        }
        val body = response.call.bodyNullable(TypeInfo(ReclamationPalletPositionResponse::class, type))
        // A null body fails this cast with the same exception the 204 check throws.
        return body as ReclamationPalletPositionResponse
    }

    override suspend fun getAvailableDefectCharacteristics(
        reclamationId: Long
    ): List<String> {
        val queries = listOf<String>()
        val builder = HttpRequestBuilder()
        with(ReclamationsApi.Urls) {
            builder.url(qualityReclamationDefectCharacteristics(reclamationId))
        }
        setup(builder, queries)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, gkClient).execute()
        // An empty response cannot be turned into a non-null result
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<kotlin.String>")
        }
        val type: KType? = try {
            typeOf<List<String>>()
        } catch (e: Throwable) {
            null
        }
        // List::class is erased. The String element type comes only from the KType, which may be
        // null after the catch above.
        val body = response.call.bodyNullable(TypeInfo(List::class, type))
        @Suppress("UNCHECKED_CAST")
        return body as List<String>
    }
}
