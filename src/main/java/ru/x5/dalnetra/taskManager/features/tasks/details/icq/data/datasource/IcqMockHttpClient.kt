/*
 * Builds an HttpClient whose MockEngine passes every request to IcqMockBackend.handle, so callers
 * send real Ktor requests to an in-memory backend. The same Json instance decodes responses and is
 * exposed to build the backend.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.datasource

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

private const val MOCK_HOST = "icq-mock.local"

/**
 * Ignores unknown keys, omits nulls and parses leniently, so responses with extra fields still
 * decode.
 */
private val icqMockJson = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    encodeDefaults = true
    prettyPrint = true
    isLenient = true
}

internal fun buildIcqMockHttpClient(backend: IcqMockBackend): HttpClient {
    return HttpClient(
        MockEngine { request ->
            backend.handle(scope = this, request = request)
        },
    ) {
        // Non-2xx responses, such as the backend's 404 for unknown routes, throw instead of being
        // returned.
        expectSuccess = true
        install(ContentNegotiation) {
            json(icqMockJson)
        }
        defaultRequest {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            url {
                // Relative request URLs resolve against this HTTPS host, while the backend routes
                // by path alone.
                protocol = URLProtocol.HTTPS
                host = MOCK_HOST
            }
        }
    }
}

internal fun icqMockBackendJson(): Json = icqMockJson
