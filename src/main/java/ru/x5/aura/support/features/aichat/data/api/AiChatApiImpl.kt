package ru.x5.aura.support.features.aichat.data.api

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import ru.x5.aura.support.features.aichat.data.model.UiMessageResponse

class AiChatApiImpl(
    private val client: HttpClient,
) : AiChatApi {
    private val logger = Logger.withTag("AiChatApi")

    private fun HttpRequestBuilder.commonHeaders() {
        header("platform", "mobile")
        contentType(ContentType.Application.Json)
    }

    /**
     * Mirrors commonHeaders for the logged curl only, so the two must change together or the
     * logged command will differ from the request actually sent.
     */
    private fun commonHeadersMap(): Map<String, String> = mutableMapOf(
        "platform" to "mobile",
        "Content-Type" to ContentType.Application.Json.toString(),
    )

    private fun buildUrl(endpoint: String, params: Map<String, Any?>): String {
        // Null-valued params are dropped, e.g. {platform=ios, a=null} gives
        // "endpoint?platform=ios"; values are inserted as toString() output.
        val q = params.filterValues { it != null }
            .entries
            .joinToString("&") { (k, v) ->
                val encoded = v.toString()
                "$k=$encoded"
            }
        // With no non-null params the endpoint is returned without a trailing "?".
        return if (q.isNotBlank()) "$endpoint?$q" else endpoint
    }

    // Builds a curl command equivalent to the request, used for logging.
    private fun buildCurl(
        method: String,
        endpoint: String,
        headers: Map<String, String>,
        params: Map<String, Any?>,
        bodyJson: String? = null,
    ): String {
        val url = buildUrl(endpoint, params)
        val headersPart = headers.entries.joinToString(" ") { (k, v) -> "-H '$k: $v'" }
        val dataPart = bodyJson?.let { "--data-raw '$it'" } ?: ""
        // Trim drops the trailing space left when there is no body.
        return "curl -X $method '$url' $headersPart $dataPart".trim()
    }

    override suspend fun getUiMessages(platform: String): List<UiMessageResponse> {
        val method = "GET"
        val endpoint = "ai-assistant/api/mobile/v1/assistant/ui-messages"
        val headers = commonHeadersMap()
        val queryParams = mutableMapOf<String, Any?>("platform" to platform)

        val curl = buildCurl(method, endpoint, headers, queryParams)
        logger.i { curl }

        val response = client.get(endpoint) {
            commonHeaders()
            parameter("platform", platform)
        }

        val status = response.status.value

        // The body is read only when info logging is enabled.
        logger.i { "Response from $method $endpoint status=$status body=${response.bodyAsText()}" }

        // The type info is passed explicitly so the generic list type is kept for deserialization;
        // only the envelope's response field is returned.
        val typeInfo = typeInfo<EmptyMetaResponseEnvelope<List<UiMessageResponse>>>()
        return response.body<EmptyMetaResponseEnvelope<List<UiMessageResponse>>>(typeInfo).response
    }
}
