/*
 * Sends grade data for the AI chat to the backend over a shared Ktor HttpClient and loads the
 * grade tag list. One GET fetches tags for a grade type, and the three POSTs send a general grade,
 * its cancellation or a per-message grade. Paths are relative, so the host comes from how the
 * injected client is set up.
 */
package ru.x5.aura.support.features.aichat.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ru.x5.aura.support.features.aichat.data.model.GradeGeneralApiModel
import ru.x5.aura.support.features.aichat.data.model.GradeGeneralCancelApiModel
import ru.x5.aura.support.features.aichat.data.model.GradeMessageApiModel
import ru.x5.aura.support.features.aichat.data.model.GradeTagApiModel
import ru.x5.aura.support.features.aichat.data.model.GradeTypeApiModel

internal class AiChatGradeApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : AiChatGradeApi {

    override suspend fun loadGradeCategories(
        agentId: String?,
        gradeType: GradeTypeApiModel
    ): List<GradeTagApiModel> {
        // The tag list is unwrapped from the envelope's response field.
        return backendHttpPrivateApiClient.get("/ai-assistant/api/mobile/v1/tags") {
            url {
                contentType(ContentType.Application.Json)
                // With a null agentId the parameter is left out, not sent empty.
                if (agentId != null) {
                    parameters.append("agentId", agentId)
                }
                // The type parameter is the enum's toString in upper case, so "dislike" would be
                // sent as "DISLIKE".
                parameters.append("type", gradeType.toString().uppercase())
            }
        }.body<EmptyMetaResponseEnvelope<List<GradeTagApiModel>>>()
            .response
    }

    override suspend fun sendGeneralGradeCancel() {
        backendHttpPrivateApiClient.post("/ai-assistant/api/mobile/v1/general-rating") {
            contentType(ContentType.Application.Json)
            // Uses the same endpoint as sendGeneralGrade, so the body type alone marks a
            // cancellation.
            setBody(GradeGeneralCancelApiModel())
        }.body<Unit>()
    }

    override suspend fun sendGeneralGrade(data: GradeGeneralApiModel) {
        backendHttpPrivateApiClient.post("/ai-assistant/api/mobile/v1/general-rating") {
            contentType(ContentType.Application.Json)
            setBody(data)
        }.body<Unit>()
    }

    override suspend fun sendMessageGrade(
        messageId: String,
        data: GradeMessageApiModel
    ) {
        // messageId is put into the path as given.
        backendHttpPrivateApiClient.post("/ai-assistant/api/mobile/v1/messages/$messageId/rating") {
            contentType(ContentType.Application.Json)
            setBody(data)
        }.body<Unit>()
    }

}
