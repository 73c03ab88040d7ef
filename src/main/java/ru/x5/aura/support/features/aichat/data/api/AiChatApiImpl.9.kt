package ru.x5.aura.support.features.aichat.data.api

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import ru.x5.aura.support.features.aichat.data.model.DialogResponse

class AiChatApiImpl(
    private val client: HttpClient,
    private val logger: Logger,
) : AiChatApi {

    // Sends a PATCH to the set-context-marker endpoint, logs the request as curl and the
    // response, and returns the dialog response from the envelope.
    override suspend fun dropContext(dialogId: String, platform: String): DialogResponse {
        val endpoint = "ai-assistant/api/mobile/v1/set_context_marker"
        // curl for context marker
        run {
            val headers = commonHeadersMap()
            // The query parameter and body here match the ones set on the real request below, so
            // the logged curl reproduces it.
            val params: MutableMap<String, Any> = mutableMapOf("platform" to platform)
            val bodyJson = "{\"dialogId\":\"$dialogId\"}"
            val curl = buildCurl(
                method = "PATCH",
                endpoint = endpoint,
                headers = headers,
                params = params,
                bodyJson = bodyJson
            )
            if (logger.config.minSeverity <= Severity.Info) {
                logger.i(curl)
            }
        }
        val response: HttpResponse = client.patch(endpoint) {
            commonHeaders()
            parameter("platform", platform)
            setBody(mapOf<String, String?>("dialogId" to dialogId))
        }

        val statusCode = response.status.value
        if (logger.config.minSeverity <= Severity.Info) {
            // The body is read as text only when Info logging is on; otherwise the typed decode
            // below is its only reader.
            val text = response.bodyAsText()
            logger.i("Response from PATCH $endpoint status=$statusCode body=$text")
        }

        // Only the envelope's inner response is returned; its other fields are discarded.
        return response.body<EmptyMetaResponseEnvelope<DialogResponse>>().response
    }
}
