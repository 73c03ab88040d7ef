package ru.x5.aura.support.features.aichat.data.api

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import ru.x5.aura.support.features.aichat.data.model.ShowOnboardingResponse

/**
 * Ktor-based implementation of the AI Chat mobile API.
 *
 *  - Logs curl of outgoing requests once per request
 *  - Logs raw response status and body for debugging
 */
class AiChatApiImpl(
    private val client: HttpClient,
    private val logger: Logger,
) : AiChatApi {

    /**
     * The curl is logged before the request is sent, so it appears even when the call fails.
     */
    override suspend fun shouldShowOnboarding(): ShowOnboardingResponse {
        val baseUrl = "ai-assistant/api/mobile/v1/onboarding"

        // Log curl once
        val curlHeaders = commonHeadersMap()
        // Onboarding request sends no query parameters, so the logged curl carries an empty query
        // map.
        val curlQuery = mutableMapOf<String, String>()
        val curl = buildCurl("GET", baseUrl, curlHeaders, curlQuery)
        logger.i { "ShowOnboarding\n" + curl }

        val response = client.get(baseUrl) {
            commonHeaders()
        }
        val status = response.status.value
        // The body is only read for logging when Info is enabled
        logger.i { "Response from GET $baseUrl status=$status body=${response.bodyAsText()}" }

        // Body is deserialized into the envelope type, and only its payload is returned to
        // callers.
        val envelope = response.body<EmptyMetaResponseEnvelope<ShowOnboardingResponse>>()
        return envelope.response
    }
}
