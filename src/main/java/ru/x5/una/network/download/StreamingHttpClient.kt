/*
 * Streams the body of an HTTP GET response to a suspend callback, along with the length the server
 * reports.
 */
package ru.x5.una.network.download

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel

class StreamingHttpClient(private val httpClient: HttpClient) {
    suspend fun download(url: String, onResponse: suspend (ByteReadHttpStream) -> Unit) {
        httpClient.prepareGet(url).execute { response ->
            // A missing Content-Length header is reported as 0
            val size = response.contentLength() ?: 0L
            val channel: ByteReadChannel = response.body()

            // The response stays open only inside execute, so onResponse must finish reading the
            // channel before it returns.
            onResponse(ByteReadHttpStream(size, channel))
        }
    }
}
