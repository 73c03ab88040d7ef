package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.AttachmentTypeResponse

// Suspending requests that fetch reclamation attachment types and delete a reclamation pallet.
class ReclamationsApiImpl : BaseApiImpl(), ReclamationsApi {

    override suspend fun getAttachmentTypes(reclamationType : String): List<AttachmentTypeResponse> {
        val builder = HttpRequestBuilder()
        builder.url(ReclamationsApi.Urls.reclamationAttachmentTypes())
        setup(builder, listOf("reclamationType" to reclamationType))
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, gkClient).execute()
        // An empty response cannot be turned into a non-null list
        if (response.status == HttpStatusCode.NoContent) {
            // Throws the same exception and message a null cast would, so callers get one failure
            // type for a 204 and for a null body.
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.AttachmentTypeResponse>")
        }
        // Casting to a non-null List throws NullPointerException when bodyNullable returns null.
        return response.call.bodyNullable(typeInfo<List<AttachmentTypeResponse>>()) as List<AttachmentTypeResponse>
    }

    override suspend fun deleteReclamationPallet(
        reclamationId: Long,
        palletId: Long
    ) {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Delete
        builder.url(ReclamationsApi.Urls.pallet(reclamationId, palletId))
        setup(builder, emptyList())
        // Set again after setup, so the request always goes out as DELETE.
        builder.method = HttpMethod.Delete
        val response = HttpStatement(builder, gkClient).execute()
        // A null body fails the cast to Unit and throws.
        response.call.bodyNullable(typeInfo<Unit>()) as Unit
    }

}
