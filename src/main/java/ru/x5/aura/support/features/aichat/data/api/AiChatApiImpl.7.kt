package ru.x5.aura.support.features.aichat.data.api

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import ru.x5.aura.support.features.aichat.data.model.CreateMessageRequest
import ru.x5.aura.support.features.aichat.data.model.MessageResponse

class AiChatApiImpl(
    private val client: HttpClient,
    private val logger: Logger,
) : AiChatApi {
    override suspend fun sendUserMessage(
        request: CreateMessageRequest,
        platform: String,
    ): MessageResponse {
        // BEGIN: CurlLogging
        val endpoint = "ai-assistant/api/mobile/v1/messages"
        val headers = commonHeadersMap()
        // Mirrors the platform parameter set on the real request so the logged curl matches what
        // is sent; keep both in step.
        val queryParams = mutableMapOf<String, Any>("platform" to platform)
        val bodyJson =
            try {
                // Encoding only feeds the logged curl; a failure yields null, so the curl is
                // logged without a body and the request still goes out.
                Json.encodeToString(CreateMessageRequest.serializer(), request)
            } catch (_: Throwable) {
                null
            }
        val curl =
            buildCurl(
                method = "POST",
                endpoint = endpoint,
                headers = headers,
                params = queryParams,
                bodyJson = bodyJson,
            )
        logger.i { curl }
        // END: CurlLogging

        val response = client.post(endpoint) {
            commonHeaders(this)
            setBody(request)
            parameter("platform", platform)
        }
        val status = response.status.value
        // The body is only read for logging when Info is enabled
        logger.i { "Response from POST $endpoint status=$status body=${response.bodyAsText()}" }

        // The message sits in the envelope's response field; the rest of the envelope is dropped.
        return response.body<EmptyMetaResponseEnvelope<MessageResponse>>().response
    }
}
