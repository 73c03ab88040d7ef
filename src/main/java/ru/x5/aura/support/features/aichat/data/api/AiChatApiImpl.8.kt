package ru.x5.aura.support.features.aichat.data.api

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import ru.x5.aura.support.features.aichat.data.model.MessageResponse

class AiChatApiImpl(
    private val client: HttpClient,
    private val logger: Logger
) : AiChatApi {

    override suspend fun getAgentReply(
        userMessageId: String,
        platform: String,
    ): List<MessageResponse> {
        val path = "ai-assistant/api/mobile/v1/agent-messages/$userMessageId"

        // Logging the request
        val curl = buildCurl(
            "GET",
            path,
            commonHeadersMap(),
            mutableMapOf("platform" to platform)
        )
        logger.i { curl }

        // The platform query parameter must match the one passed to buildCurl, so the logged curl
        // reproduces this exact request.
        val response = client.prepareRequest {
            url(path)
            commonHeaders(this)
            parameter("platform", platform)
            method = HttpMethod.Get
        }.execute()

        // The status code is only used for the log line below.
        val code = response.status.value

        // The body is only read when Info logging is enabled
        val responseBody = if (logger.config.minSeverity <= Severity.Info) response.bodyAsText() else null
        logger.i { "Response from GET $path status=$code body=$responseBody" }

        // Unwraps the envelope and returns only its response list to the caller.
        return response
            .body<EmptyMetaResponseEnvelope<List<MessageResponse>>>().response
    }
}
