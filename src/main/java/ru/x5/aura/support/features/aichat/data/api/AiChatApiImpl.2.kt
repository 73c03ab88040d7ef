package ru.x5.aura.support.features.aichat.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import ru.x5.aura.support.features.aichat.data.model.AgentResponse

class AiChatApiImpl(
    private val client: HttpClient
) : AiChatApi {

    override suspend fun downloadFile(
        downloadUrl: String,
        targetFile: Path
    ) {
        // Opening the sink creates or truncates targetFile before the request is sent.
        val sink = SystemFileSystem.sink(targetFile)
        val httpRequestBuilder = HttpRequestBuilder().apply {
            url(downloadUrl)
            method = HttpMethod.Get
        }
        val responseBodyStatement = HttpStatement(httpRequestBuilder, client)
        // The body is streamed inside this block because the response stays readable only until
        // the block returns.
        responseBodyStatement.execute {
            it.writeResponseTo(sink)
        }
    }

    override suspend fun getAgents(
        platform: String,
        collectionId: String?
    ): List<AgentResponse> {
        val endpoint = "ai-assistant/api/mobile/v1/agents"
        val httpRequestBuilder = HttpRequestBuilder().apply {
            url(endpoint)
            headers {
                // The Collection-Id header is added only when collectionId is non-null.
                collectionId?.let { append("Collection-Id", it) }
                commonHeaders(this@apply)
            }
            parameter("platform", platform)
            method = HttpMethod.Get
        }
        val response = HttpStatement(httpRequestBuilder, client).execute()
        // Only the envelope's response field is returned to callers.
        val result: List<AgentResponse> = response
            .body<EmptyMetaResponseEnvelope<List<AgentResponse>>>().response
        return result
    }
}
