/*
 * Sends the AI assistant's dialog requests through one injected Ktor HttpClient and decodes the
 * JSON replies. The two list calls share the v2 dialogs path and differ only in their query
 * parameters. Create, toggle-pin and get read the nullable response field of a DialogApiModel
 * envelope. The title change is built differently: it uses the private header helper and logs the
 * raw reply before decoding a separate envelope type.
 */
package ru.x5.aura.support.features.aichat.data.api

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.x5.aura.support.features.aichat.data.model.DialogApiModel
import ru.x5.aura.support.features.aichat.data.model.DialogResponse
import ru.x5.aura.support.features.aichat.data.model.DialogsApiModel

internal class AiDialogsApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : AiDialogsApi {

    companion object {
        /**
         * Path prefix for every endpoint except the title change, which writes its own path with
         * no leading slash.
         */
        private const val API_APPENDICES = "/ai-assistant/api/mobile"
    }

    override suspend fun loadDialogs(
        page: Int,
        pageSize: Int,
    ): DialogsApiModel =
        backendHttpPrivateApiClient.get {
            url("$API_APPENDICES/v2/dialogs")
            url {
                contentType(ContentType.Application.Json)
                // Both values go into the query as decimal strings, so page 2 with pageSize 20
                // yields ?page=2&pageSize=20.
                parameters.append("page", page.toString())
                parameters.append("pageSize", pageSize.toString())
            }
        }.body()

    override suspend fun loadPinDialogs(): DialogsApiModel =
        backendHttpPrivateApiClient.get {
            url("$API_APPENDICES/v2/dialogs")
            url {
                contentType(ContentType.Application.Json)
                // Same path as loadDialogs, but only onlyPinned=true is sent and no page or
                // pageSize.
                parameters.append("onlyPinned", "true")
            }
        }.body()

    override suspend fun createDialog(agentId: String): DialogResponse? =
        backendHttpPrivateApiClient.post {
            url("$API_APPENDICES/v2/dialog")
            url {
                contentType(ContentType.Application.Json)
                // The body is a one-field JSON object, so agentId "a1" is sent as
                // {"agentId":"a1"}.
                setBody(
                    JsonObject(
                        mapOf(
                            "agentId" to JsonPrimitive(agentId)
                        )
                    )
                )
            }
        }.body<DialogApiModel>().response

    override suspend fun togglePinDialog(dialogId: String): DialogResponse? =
        backendHttpPrivateApiClient.post {
            // This POST has no body, so the path alone identifies the dialog whose pin state
            // flips.
            url("$API_APPENDICES/v2/dialogs/$dialogId/toggle-pin")
            url {
                contentType(ContentType.Application.Json)
            }
        }.body<DialogApiModel>().response

    override suspend fun getDialog(
        dialogId: String,
    ): DialogResponse? =
        backendHttpPrivateApiClient.get {
            url("$API_APPENDICES/v2/dialogs/$dialogId")
            url {
                contentType(ContentType.Application.Json)
            }
        }.body<DialogApiModel>().response

    override suspend fun removeDialog(
        dialogId: String,
    ) {
        backendHttpPrivateApiClient.delete {
            // Removal uses the v1 path, while the other dialog calls use v2.
            url("$API_APPENDICES/v1/dialogs/$dialogId")
            url {
                contentType(ContentType.Application.Json)
            }
        }.body<Unit>()
    }

    /**
     * Only changeDialogTitle calls this helper.
     */
    private fun commonHeaders(builder: HttpRequestBuilder) {
        builder.header("platform", "mobile")
        builder.contentType(ContentType.Application.Json)
    }

    private fun commonHeadersMap(): MutableMap<String, String> = mutableMapOf(
        "platform" to "mobile",
        "Content-Type" to ContentType.Application.Json.toString()
    )

    override suspend fun changeDialogTitle(dialogId: String, newTitle: String): DialogResponse {
        val endpoint = "ai-assistant/api/mobile/v2/dialogs/$dialogId"

        val res = backendHttpPrivateApiClient.patch {
            url(endpoint)
            commonHeaders(this)
            // The platform value goes out twice, as a header from commonHeaders and as this query
            // parameter.
            parameter("platform", "mobile")
            setBody(mapOf("title" to newTitle))
        }

        // The body is only read when info logging is enabled
        Logger.i { "Response from PATCH $endpoint status=${res.status.value} body=${res.bodyAsText()}" }

        // Unlike the other calls, this decodes an EmptyMetaResponseEnvelope and returns its
        // response as a non-null DialogResponse.
        val typedRes = res.body<EmptyMetaResponseEnvelope<DialogResponse>>()

        return typedRes.response
    }
}
