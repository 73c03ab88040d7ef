/*
 * Calls the AI assistant and speech-to-text HTTP endpoints through one shared Ktor client and
 * turns each reply into a data model. Most request methods follow the same steps. They build a
 * curl-style string from `commonHeadersMap` and their query map through `buildCurl`/`buildUrl` and
 * log it. Then they send the real request with `commonHeaders` applied, log the status and body
 * text, and return the `response` field of an `EmptyMetaResponseEnvelope`. The logged curl is
 * built separately from the request, so a change to a request's parameters or headers must be
 * repeated in its curl map. `downloadFile` is the exception: it streams a raw response into a
 * file.
 */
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
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import ru.x5.aura.support.features.aichat.data.model.AgentResponse
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import ru.x5.aura.support.features.aichat.data.model.DialogResponse
import io.ktor.client.request.prepareGet
import ru.x5.aura.support.features.aichat.data.model.MessagesResponseEnvelope
import ru.x5.aura.support.features.aichat.data.model.ShowOnboardingResponse
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json
import ru.x5.aura.support.features.aichat.data.model.CreateMessageRequest
import ru.x5.aura.support.features.aichat.data.model.MessageResponse
import co.touchlab.kermit.Severity
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.patch
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.http.Headers
import kotlinx.io.buffered
import kotlinx.io.readByteArray
import ru.x5.aura.support.features.aichat.data.model.TranscriptionResponse
import ru.x5.aura.support.features.aichat.data.model.FeatureFlagApiModel


/**
 * Ktor-based implementation of the AI Chat mobile API.
 *
 *  - Logs curl of outgoing requests once per request
 *  - Logs raw response status and body for debugging
 */
internal class AiChatApiImpl(
    private val client: HttpClient,
) : AiChatApi {
    /**
     * Shared by every log line in this class, so all request and response logs carry the same tag.
     */
    private val logger = Logger.withTag("AiChatApi")

    /**
     * Extension form for request lambdas where the builder is the receiver. Headers added here
     * must also be added to `commonHeadersMap`, or the logged curl will not match.
     */
    private fun HttpRequestBuilder.commonHeaders() {
        header("platform", "mobile")
        contentType(ContentType.Application.Json)
    }

    /**
     * Explicit-argument form, used as `commonHeaders(this)`. The JVM name keeps it from clashing
     * with the extension, which compiles to the same `(HttpRequestBuilder)` signature.
     */
    @JvmName("commonHeadersOf") private fun commonHeaders(builder: HttpRequestBuilder) = builder.commonHeaders()

    /**
     * String copy of the `commonHeaders` headers, used only to build the curl log. `Content-Type`
     * renders as `application/json`.
     */
    private fun commonHeadersMap(): Map<String, String> = mutableMapOf(
        "platform" to "mobile",
        "Content-Type" to ContentType.Application.Json.toString(),
    )

    /**
     * Keeps map iteration order, and all call sites pass insertion-ordered maps. Values are
     * interpolated with `toString` and are not URL-encoded.
     */
    private fun buildUrl(endpoint: String, params: Map<String, Any?>): String {
        val query = params.filterValues { it != null }
            .entries
            .joinToString("&") { (k, v) ->
                "$k=$v"
            }
        // Example: `{platform=mobile, page=null, pageSize=20}` gives
        // `endpoint?platform=mobile&pageSize=20`. An empty map, or one whose values are all null,
        // returns the bare endpoint with no `?`.
        return if (query.isNotBlank()) "$endpoint?$query" else endpoint
    }

    // Builds a curl command equivalent to the request, used for logging.
    private fun buildCurl(
        method: String,
        endpoint: String,
        headers: Map<String, String>,
        params: Map<String, Any?>,
        bodyJson: String? = null,
    ): String {
        // The endpoint is a relative path, so the logged URL has no host.
        val url = buildUrl(endpoint, params)
        val headersPart = headers.entries.joinToString(" ") { (k, v) -> "-H '$k: $v'" }
        // When `bodyJson` is null, no `--data-raw` part is added.
        val dataPart = bodyJson?.let { "--data-raw '$it'" } ?: ""
        // `trim` removes the trailing space left by an empty data part, e.g. `curl -X GET
        // 'ai-assistant/...?platform=ios' -H 'platform: mobile' -H 'Content-Type:
        // application/json'`.
        return "curl -X $method '$url' $headersPart $dataPart".trim()
    }

    override suspend fun getUiMessages(platform: String): List<UiMessageResponse> {
        val method = "GET"
        val endpoint = "ai-assistant/api/mobile/v1/assistant/ui-messages"
        val headers = commonHeadersMap()
        val queryParams = mutableMapOf<String, Any?>("platform" to platform)

        val curl = buildCurl(method, endpoint, headers, queryParams)
        logger.i { curl }

        // The same platform value goes in the `platform` query parameter here, while
        // `commonHeaders` still sends the fixed `platform: mobile` header.
        val response = client.get(endpoint) {
            commonHeaders()
            parameter("platform", platform)
        }

        val status = response.status.value

        // The body is read only when info logging is enabled.
        logger.i { "Response from $method $endpoint status=$status body=${response.bodyAsText()}" }

        // `typeInfo` is captured with reified generics so that the nested generic envelope type
        // reaches deserialization intact.
        val typeInfo = typeInfo<EmptyMetaResponseEnvelope<List<UiMessageResponse>>>()
        // The caller gets only the inner list; the envelope itself is dropped.
        return response.body<EmptyMetaResponseEnvelope<List<UiMessageResponse>>>(typeInfo).response
    }

    override suspend fun downloadFile(
        downloadUrl: String,
        targetFile: Path
    ) {
        // The sink is opened before the request is sent, so if the request fails the target file
        // may be left empty or partly written.
        val sink = SystemFileSystem.sink(targetFile)
        try {
            // Built by hand with the absolute `downloadUrl`. No common headers are applied to this
            // request.
            val httpRequestBuilder = HttpRequestBuilder().apply {
                url(downloadUrl)
                method = HttpMethod.Get
            }
            val responseBodyStatement = HttpStatement(httpRequestBuilder, client)
            // With the block form of `execute`, the response is only valid inside the block, so
            // the body must be fully consumed there, before the `finally` closes the sink.
            responseBodyStatement.execute {
                downloadFileBody(it, sink)
            }
        } finally {
            sink.close()
        }
    }

    /**
     * Unlike the other calls, this one logs neither a curl line nor the response.
     */
    override suspend fun getAgents(
        platform: String,
        collectionId: String?
    ): List<AgentResponse> {
        val endpoint = "ai-assistant/api/mobile/v1/agents"
        val httpRequestBuilder = HttpRequestBuilder().apply {
            url(endpoint)
            headers {
                // `Collection-Id` is sent only when `collectionId` is non-null.
                collectionId?.let { append("Collection-Id", it) }
                // Inside `headers { }` the receiver is the headers builder, so the outer request
                // builder is passed explicitly as `this@apply`.
                commonHeaders(this@apply)
            }
            parameter("platform", platform)
            method = HttpMethod.Get
        }
        val response = HttpStatement(httpRequestBuilder, client).execute()
        val result: List<AgentResponse> = response
            .body<EmptyMetaResponseEnvelope<List<AgentResponse>>>().response
        return result
    }

    override suspend fun getOrCreateActiveDialog(agentId: String, platform: String): DialogResponse {
        val endpoint = "ai-assistant/api/mobile/v1/active_dialog"
        val headers = commonHeadersMap()
        // Inferred as `MutableMap<String, String>`. It is still accepted as `Map<String, Any?>`
        // because `Map` is covariant in its value type.
        val params = mutableMapOf("agentId" to agentId, "platform" to platform)
        val curlCommand = buildCurl("POST", endpoint, headers, params)
        logger.i { curlCommand }
        val response: HttpResponse = client.post(endpoint) {
            commonHeaders()
            // Both values are sent as query parameters; this POST has no body.
            parameter("agentId", agentId)
            parameter("platform", platform)
            method = HttpMethod.Post
        }
        val status = response.status.value
        // The body is read only when Info logging is enabled
        logger.i { "Response from POST $endpoint status=$status body=${response.bodyAsText()}" }
        // The target type comes from the declared variable type,
        // `EmptyMetaResponseEnvelope<DialogResponse>`.
        val envelope: EmptyMetaResponseEnvelope<DialogResponse> = response.body()
        return envelope.response
    }

    override suspend fun getMessages(
        page: Int?,
        pageSize: Int?,
        platform: String?,
        dialogId: String?,
        agentId: String?,
    ): MessagesResponseEnvelope {
        val endPoint = "ai-assistant/api/mobile/v1/messages"
        val headers = commonHeadersMap()
        // Insertion order matches the `parameter` calls below, so the curl query lists keys in the
        // same order as the request.
        val params = linkedMapOf<String, Any?>(
            "platform" to platform,
            "page" to page,
            "pageSize" to pageSize,
            "dialogId" to dialogId,
            "agentId" to agentId,
        )
        // Log equivalent cURL that reflects actual request params
        logger.i(buildCurl(method = "GET", endpoint = endPoint, headers = headers, params = params))

        val response =
            client.prepareGet(endPoint) {
                commonHeaders(this)
                // Ktor's `parameter` skips null values, just as `buildUrl` drops them. With only
                // `dialogId` set, both give `?dialogId=...`.
                parameter("platform", platform)
                parameter("page", page)
                parameter("pageSize", pageSize)
                parameter("dialogId", dialogId)
                parameter("agentId", agentId)
            }.execute()

        val statusCode = response.status.value
        // The body is only read when Info logging is enabled
        logger.i { "Response from GET $endPoint status=$statusCode body=${response.bodyAsText()}" }

        // Returns the whole envelope type rather than unwrapping a `response` field, unlike the
        // other calls.
        return response.body()
    }



    override suspend fun shouldShowOnboarding(): ShowOnboardingResponse {
        val baseUrl = "ai-assistant/api/mobile/v1/onboarding"

        // Log curl once
        val curlHeaders = commonHeadersMap()
        // Empty map, so the logged URL has no query string.
        val curlQuery = mutableMapOf<String, String>()
        val curl = buildCurl("GET", baseUrl, curlHeaders, curlQuery)
        logger.i { "ShowOnboarding\n" + curl }

        val response = client.get(baseUrl) {
            commonHeaders()
        }
        val status = response.status.value
        // The body is only read for logging when Info is enabled
        logger.i { "Response from GET $baseUrl status=$status body=${response.bodyAsText()}" }

        // Unwraps the `response` field of the envelope.
        val envelope = response.body<EmptyMetaResponseEnvelope<ShowOnboardingResponse>>()
        return envelope.response
    }

    override suspend fun onboardingShown() {
        val endpoint = "ai-assistant/api/mobile/v1/onboarding"
        val headers = commonHeadersMap()
        val params = mutableMapOf<String, String>()
        val curl = buildCurl("POST", endpoint, headers, params)
        logger.i { curl }
        // POST with no body. The response is only logged and nothing from it is returned.
        val response = client.post(endpoint) {
            commonHeaders(this)
        }
        logger.i { "Response from POST $endpoint status=${response.status.value} body=${response.bodyAsText()}" }
    }

    override suspend fun sendUserMessage(
        request: CreateMessageRequest,
        platform: String,
    ): MessageResponse {
        // BEGIN: CurlLogging
        val endpoint = "ai-assistant/api/mobile/v1/messages"
        val headers = commonHeadersMap()
        val queryParams = mutableMapOf<String, Any>("platform" to platform)
        // The JSON is encoded here only for the log line. If encoding fails it becomes null, the
        // curl simply has no `--data-raw` part, and the message is still sent.
        val bodyJson =
            try {
                // Uses the default `Json` instance rather than whatever serializer the client is
                // configured with.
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
            // The request object is passed as is; `commonHeaders` has already set the content type
            // to JSON.
            setBody(request)
            parameter("platform", platform)
        }
        val status = response.status.value
        // The body is only read for logging when Info is enabled
        logger.i { "Response from POST $endpoint status=$status body=${response.bodyAsText()}" }

        // Returns the saved message taken from the envelope.
        return response.body<EmptyMetaResponseEnvelope<MessageResponse>>().response
    }

    override suspend fun getAgentReply(
        userMessageId: String,
        platform: String,
    ): List<MessageResponse> {
        // `userMessageId` is placed into the path as is, without escaping.
        val path = "ai-assistant/api/mobile/v1/agent-messages/$userMessageId"

        // Logging the request
        val curl = buildCurl(
            "GET",
            path,
            commonHeadersMap(),
            mutableMapOf("platform" to platform)
        )
        logger.i { curl }

        // `prepareRequest` plus `execute()` returns a response that can still be read by both
        // `bodyAsText` and `body` below.
        val response = client.prepareRequest {
            url(path)
            commonHeaders(this)
            parameter("platform", platform)
            method = HttpMethod.Get
        }.execute()

        val code = response.status.value

        // The body is only read when Info logging is enabled
        val responseBody = if (logger.config.minSeverity <= Severity.Info) response.bodyAsText() else null
        logger.i { "Response from GET $path status=$code body=$responseBody" }

        return response
            .body<EmptyMetaResponseEnvelope<List<MessageResponse>>>().response
    }

    // Sends a PATCH to the set-context-marker endpoint, logs the request as curl and the
    // response, and returns the dialog response from the envelope.
    override suspend fun dropContext(dialogId: String, platform: String): DialogResponse {
        // Same base path prefix as the other mobile endpoints.
        val endpoint = "ai-assistant/api/mobile/v1/set_context_marker"
        // curl for context marker
        run {
            val headers = commonHeadersMap()
            val params: MutableMap<String, Any> = mutableMapOf("platform" to platform)
            // Hand-built JSON for the log only; the real body is the map set below.
            val bodyJson = "{\"dialogId\":\"$dialogId\"}"
            val curl = buildCurl(
                method = "PATCH",
                endpoint = endpoint,
                headers = headers,
                params = params,
                bodyJson = bodyJson
            )
            // Skips the log call when Info is below the configured minimum severity.
            if (logger.config.minSeverity <= Severity.Info) {
                logger.i(curl)
            }
        }
        val response: HttpResponse = client.patch(endpoint) {
            commonHeaders()
            parameter("platform", platform)
            // Sent as a one-entry map, e.g. `{"dialogId":"42"}`, with the JSON content type from
            // `commonHeaders`.
            setBody(mapOf<String, String?>("dialogId" to dialogId))
        }

        val statusCode = response.status.value
        // The body text is read only inside this check, so the response stream is not consumed for
        // logging when Info is off.
        if (logger.config.minSeverity <= Severity.Info) {
            val text = response.bodyAsText()
            logger.i("Response from PATCH $endpoint status=$statusCode body=$text")
        }

        return response.body<EmptyMetaResponseEnvelope<DialogResponse>>().response
    }

    override suspend fun transcribe(audioFilePath: String): TranscriptionResponse {
        // A different service prefix from the chat endpoints.
        val endpoint = "ai-stt/api/v1/transcription"

        val audioFile = Path(audioFilePath)

        // The curl line is only logged; the request itself sends just the platform header.
        val headers = commonHeadersMap()
        // The curl has no query and, unlike the real request, shows a JSON content type.
        val query = mutableMapOf<String, String>()
        val curl = buildCurl("POST", endpoint, headers, query)
        logger.i { "Transcribe Audio: $curl" }

        // The whole audio file is read into memory before sending. `use` closes the source even if
        // the read throws.
        val audioBytes = SystemFileSystem.source(audioFile).use { it.buffered().readByteArray() }
        // `commonHeaders` is not applied here, so the multipart content supplies its own content
        // type.
        val res = client.post(endpoint) {
            headers {
                header("platform", "mobile")
            }
            setBody(
                MultiPartFormDataContent(
                    formData {
                        // A single `file` part. Its filename is the last path component, e.g.
                        // `/tmp/rec.mp3` gives `rec.mp3`, and it is always labelled `audio/mpeg`.
                        append(
                            key = "file",
                            value = audioBytes,
                            headers = Headers.build {
                                append("Content-Type", "audio/mpeg")
                                append("Content-Disposition", "form-data; name=\"file\"; filename=\"${audioFile.name}\"")
                            },
                        )
                    }
                ),
            )
        }

        val status = res.status.value
        // The body is read as text only when info logging is enabled.
        logger.i { "Response from POST $endpoint status=$status body=${res.bodyAsText()}" }

        // Unwraps the transcription from the envelope.
        return res.body<EmptyMetaResponseEnvelope<TranscriptionResponse>>().response
    }

    companion object {
        /**
         * Non-mobile prefix, used only by `getFeatureFlags`.
         */
        private const val END_POINT = "ai-assistant/api/v1"
    }

    // Fetches the feature flags of a section, logging the request as curl and the response
    override suspend fun getFeatureFlags(
        sectionName: String,
        systemName: String,
    ): List<FeatureFlagApiModel> {
        // Resolves to `ai-assistant/api/v1/feature-flags`.
        val endpoint = "$END_POINT/feature-flags"
        val headers = commonHeadersMap()
        // Snake-case keys, matched by the `parameter` calls below.
        val params = mutableMapOf("section_name" to sectionName, "system_name" to systemName)
        val curl = buildCurl("GET", endpoint, headers, params)
        logger.i(curl)
        val response = client.get(endpoint) {
            commonHeaders()
            parameter("section_name", sectionName)
            parameter("system_name", systemName)
        }
        val status = response.status.value
        // The body is read for the log only when Info is enabled
        logger.i { "Response from GET $endpoint status=$status body=${response.bodyAsText()}" }

        // Returns the flag list from the envelope.
        return response.body<EmptyMetaResponseEnvelope<List<FeatureFlagApiModel>>>().response
    }
}
