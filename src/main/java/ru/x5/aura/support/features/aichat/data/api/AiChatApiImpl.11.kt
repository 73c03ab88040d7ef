package ru.x5.aura.support.features.aichat.data.api

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import ru.x5.aura.support.features.aichat.data.model.FeatureFlagApiModel

internal class AiChatApiImpl(
    private val client: HttpClient,
    private val logger: Logger,
) : AiChatApi {
    companion object {
        private const val END_POINT = "ai-assistant/api/v1"
    }

    // Fetches the feature flags of a section, logging the request as curl and the response
    override suspend fun getFeatureFlags(
        sectionName: String,
        systemName: String,
    ): List<FeatureFlagApiModel> {
        val endpoint = "$END_POINT/feature-flags"
        val headers = commonHeadersMap()
        val params = mutableMapOf("section_name" to sectionName, "system_name" to systemName)
        // The curl line is built from params, not from the parameter calls below, so both must
        // list the same query parameters or the log will show a different request.
        val curl = buildCurl("GET", endpoint, headers, params)
        // Logged before the call so the request still appears when it throws.
        logger.i(curl)
        val response = client.get(endpoint) {
            commonHeaders()
            parameter("section_name", sectionName)
            parameter("system_name", systemName)
        }
        val status = response.status.value
        // The body is read for the log only when Info is enabled
        logger.i { "Response from GET $endpoint status=$status body=${response.bodyAsText()}" }

        return response.body<EmptyMetaResponseEnvelope<List<FeatureFlagApiModel>>>().response
    }
}
