package ru.x5.aura.support.features.aichat.data.api

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsText
import ru.x5.aura.support.features.aichat.data.model.MessagesResponseEnvelope

class AiChatApiImpl(
    private val client: HttpClient,
    private val logger: Logger
) : AiChatApi {

    override suspend fun getMessages(
        page: Int?,
        pageSize: Int?,
        platform: String?,
        dialogId: String?,
        agentId: String?,
    ): MessagesResponseEnvelope {
        val endPoint = "ai-assistant/api/mobile/v1/messages"
        val headers = commonHeadersMap()
        // Insertion order keeps the parameters in the logged cURL in the same order as the request
        // below, so this map and the parameter calls must list the same keys.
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
                // Ktor's parameter() skips null values, so a null argument is left out of the
                // query string rather than sent empty.
                parameter("platform", platform)
                parameter("page", page)
                parameter("pageSize", pageSize)
                parameter("dialogId", dialogId)
                parameter("agentId", agentId)
            }.execute()

        val statusCode = response.status.value
        // The body is only read when Info logging is enabled
        logger.i { "Response from GET $endPoint status=$statusCode body=${response.bodyAsText()}" }

        return response.body()
    }
}
