/*
 * Fetches attachments with a plain GET on the injected client, returning the unread response so
 * callers consume the body themselves.
 */
package ru.x5.dalnetra.aura.common.features.attachment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

internal class AttachmentApiImpl(
    private val backendPrivateClient: HttpClient
) : AttachmentApi {

    override suspend fun downloadByUrl(url: String): HttpResponse {
        return backendPrivateClient.get(url)
    }
}
