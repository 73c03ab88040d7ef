package ru.x5.aura.support.features.aichat.data.api

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import ru.x5.aura.support.features.aichat.data.model.DialogResponse

internal class AiChatApiImpl(
    private val client: HttpClient,
    private val logger: Logger,
) : AiChatApi {

    override suspend fun getOrCreateActiveDialog(agentId: String, platform: String): DialogResponse {
        val endpoint = "ai-assistant/api/mobile/v1/active_dialog"
        val headers = commonHeadersMap()
        // Keep these pairs in step with the parameter calls below, so the logged curl command
        // matches the request actually sent.
        val params = mutableMapOf("agentId" to agentId, "platform" to platform)
        val curlCommand = buildCurl("POST", endpoint, headers, params)
        logger.i { curlCommand }
        val response: HttpResponse = client.post(endpoint) {
            commonHeaders()
            parameter("agentId", agentId)
            parameter("platform", platform)
            method = HttpMethod.Post
        }
        val status = response.status.value
        // The body is read only when Info logging is enabled
        logger.i { "Response from POST $endpoint status=$status body=${response.bodyAsText()}" }
        // The body may already have been read for the log line; here it is decoded into the
        // envelope, and only its response field is returned.
        val envelope: EmptyMetaResponseEnvelope<DialogResponse> = response.body()
        return envelope.response
    }

}
