package ru.x5.aura.support.features.aichat.data.api

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText

internal class AiChatApiImpl(
    private val client: HttpClient,
    private val logger: Logger,
) : AiChatApi {

    override suspend fun onboardingShown() {
        val endpoint = "ai-assistant/api/mobile/v1/onboarding"
        val headers = commonHeadersMap()
        // Left empty because this POST sends no parameters; the map only feeds the logged curl
        // line.
        val params = mutableMapOf<String, String>()
        val curl = buildCurl("POST", endpoint, headers, params)
        logger.i { curl }
        val response = client.post(endpoint) {
            commonHeaders(this)
        }
        // The status is only logged, never checked here.
        logger.i { "Response from POST $endpoint status=${response.status.value} body=${response.bodyAsText()}" }
    }
}
