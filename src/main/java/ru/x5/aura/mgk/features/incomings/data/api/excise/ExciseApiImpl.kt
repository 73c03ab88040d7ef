/*
 * Implements ExciseApi over the Ktor client held by BaseApiImpl. The kinds call applies the base
 * request setup, turns a 204 reply into an exception, and otherwise deserializes the body into a
 * list. The picture call requests the given URI as any image type and returns the body bytes.
 */
package ru.x5.aura.mgk.features.incomings.data.api.excise

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.excise.ExciseMarkKindResponse

class ExciseApiImpl(gkClient: HttpClient) : BaseApiImpl(gkClient), ExciseApi {

    override suspend fun getExciseMarkKinds(): List<ExciseMarkKindResponse> {
        val response = gkClient.get(ExciseApi.Urls.exciseMarkKinds()) {
            setup(this, emptyList())
        }
        // A response without content cannot be turned into a non-null list
        if (response.status == HttpStatusCode.NoContent) {
            // Callers therefore get a NullPointerException on a 204 reply, not an empty list.
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.excise.ExciseMarkKindResponse>")
        }
        return response.body()
    }

    override suspend fun getExciseStampPictureBytes(pictureUri: String): ByteArray {
        // Only one leading slash is removed, so "/pics/1.png" becomes "pics/1.png".
        val pictureUrl = pictureUri.removePrefix("/")
        // No base setup call is made here; only the Accept header is set.
        val response = gkClient.get(pictureUrl) {
            accept(ContentType.Image.Any)
        }
        // The whole body is read into memory whatever the status code.
        return response.readBytes()
    }
}
