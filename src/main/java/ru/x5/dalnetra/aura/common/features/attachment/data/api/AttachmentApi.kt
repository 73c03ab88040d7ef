/*
 * Contract for fetching an attachment's raw HTTP response by URL.
 */
package ru.x5.dalnetra.aura.common.features.attachment.data.api

import io.ktor.client.statement.HttpResponse

interface AttachmentApi {
    suspend fun downloadByUrl(url: String): HttpResponse
}
