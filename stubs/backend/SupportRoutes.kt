// Stand-in for the app's backends: the support routes that are in the build: the AI assistant's agents, dialogs, messages, grades, onboarding, feature flags and speech transcription.
package backend.standin

import backend.standin.Data.Companion.merge
import kotlin.time.Clock
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.x5.aura.support.features.aichat.data.api.EmptyMetaResponseEnvelope
import ru.x5.aura.support.features.aichat.data.model.AgentResponse
import ru.x5.aura.support.features.aichat.data.model.CreateMessageRequest
import ru.x5.aura.support.features.aichat.data.model.DialogApiModel
import ru.x5.aura.support.features.aichat.data.model.DialogResponse
import ru.x5.aura.support.features.aichat.data.model.DialogsApiModel
import ru.x5.aura.support.features.aichat.data.model.FeatureFlagApiModel
import ru.x5.aura.support.features.aichat.data.model.GradeMessageApiModel
import ru.x5.aura.support.features.aichat.data.model.GradeTagApiModel
import ru.x5.aura.support.features.aichat.data.model.MessageResponse
import ru.x5.aura.support.features.aichat.data.model.MessagesResponseEnvelope
import ru.x5.aura.support.features.aichat.data.model.MetaResponse
import ru.x5.aura.support.features.aichat.data.model.PaginationResponse
import ru.x5.aura.support.features.aichat.data.model.RatingResponse
import ru.x5.aura.support.features.aichat.data.model.ShowOnboardingResponse
import ru.x5.aura.support.features.aichat.data.model.TranscriptionResponse
import ru.x5.aura.support.features.aichat.data.model.UiMessageResponse

private const val ASSISTANT = "ai-assistant/api/mobile"

/**
 * Documents: `ai-agents` (each agent may carry `reply`, the text it answers every message with),
 * `ai-ui-messages`, `ai-dialogs`, `ai-messages` (newest first; an agent's answer names the
 * user's message in `answeredToId`), `ai-grade-tags`, `ai-feature-flags`, `ai-onboarding`
 * (`show`), `ai-transcription` (`text`, what the speech service hears in any recording); and what
 * the app sends: the messages and dialogs, `ai-ratings`, the recordings (kept as files).
 */
fun Routes.support() {
    get("$ASSISTANT/v1/assistant/ui-messages") {
        json(EmptyMetaResponseEnvelope(data.list<UiMessageResponse>("ai-ui-messages").filter { query("platform") == null || it.platform == query("platform") }))
    }
    get("$ASSISTANT/v1/agents") { json(EmptyMetaResponseEnvelope(data.list<AgentResponse>("ai-agents"))) }
    get("$ASSISTANT/v1/onboarding") {
        json(EmptyMetaResponseEnvelope(ShowOnboardingResponse((data["ai-onboarding"] as JsonObject).text("show")?.toBoolean())))
    }
    post("$ASSISTANT/v1/onboarding") {
        data["ai-onboarding"] = buildJsonObject { put("show", false) }
        empty()
    }
    get("ai-assistant/api/v1/feature-flags") {
        json(
            EmptyMetaResponseEnvelope(
                data.list<FeatureFlagApiModel>("ai-feature-flags")
                    .filter { it.sectionName == query("section_name") && it.systemName == query("system_name") },
            ),
        )
    }

    // Dialogs
    post("$ASSISTANT/v1/active_dialog") {
        val agent = query("agentId").orEmpty()
        val dialog = data.list<DialogResponse>("ai-dialogs").find { it.agentId == agent && it.state == "ACTIVE" } ?: newDialog(data, agent, user)
        json(EmptyMetaResponseEnvelope(dialog))
    }
    get("$ASSISTANT/v2/dialogs") {
        val dialogs = data.list<DialogResponse>("ai-dialogs").filter { it.deletedAt == null }
        if (query("onlyPinned") == "true") return@get json(DialogsApiModel(dialogs.filter { it.pinnedAt != null }, null))
        val (page, size) = (query("page")?.toInt() ?: 1) to (query("pageSize")?.toInt() ?: dialogs.size.coerceAtLeast(1))
        json(DialogsApiModel(dialogs.drop((page - 1) * size).take(size), MetaResponse(PaginationResponse(page, size, dialogs.size))))
    }
    post("$ASSISTANT/v2/dialog") {
        json(DialogApiModel(newDialog(data, body<JsonObject>().text("agentId").orEmpty(), user), null))
    }
    get("$ASSISTANT/v2/dialogs/{id}") {
        data.objects("ai-dialogs").find { it.text("id") == param("id") }?.let { json(DialogApiModel(it.to(), null)) } ?: empty(404)
    }
    post("$ASSISTANT/v2/dialogs/{id}/toggle-pin") {
        changeDialog(data, param("id")) { dialog ->
            buildJsonObject { put("pinnedAt", if (dialog.text("pinnedAt") == null) Clock.System.now().toString() else null) }
        }?.let { json(DialogApiModel(it, null)) } ?: empty(404)
    }
    patch("$ASSISTANT/v2/dialogs/{id}") {
        val title = body<JsonObject>().text("title")
        changeDialog(data, param("id")) { buildJsonObject { put("title", title) } }?.let { json(EmptyMetaResponseEnvelope(it)) } ?: empty(404)
    }
    delete("$ASSISTANT/v1/dialogs/{id}") {
        changeDialog(data, param("id")) { buildJsonObject { put("deletedAt", Clock.System.now().toString()) } }?.let { empty(204) } ?: empty(404)
    }
    patch("$ASSISTANT/v1/set_context_marker") {
        val dialogId = body<JsonObject>().text("dialogId").orEmpty()
        changeDialog(data, dialogId) { buildJsonObject { put("updatedAt", Clock.System.now().toString()) } }
            ?.let { json(EmptyMetaResponseEnvelope(it)) } ?: empty(404)
    }

    // Messages
    get("$ASSISTANT/v1/messages") {
        val messages = data.list<MessageResponse>("ai-messages").filter { query("dialogId") == null || it.dialogId == query("dialogId") }
        val (page, size) = (query("page")?.toInt() ?: 1) to (query("pageSize")?.toInt() ?: messages.size.coerceAtLeast(1))
        json(MessagesResponseEnvelope(messages.drop((page - 1) * size).take(size), MetaResponse(PaginationResponse(page, size, messages.size))))
    }
    post("$ASSISTANT/v1/messages") {
        val request = body<CreateMessageRequest>()
        val dialog = request.dialogId ?: request.agentId?.let { agent -> data.list<DialogResponse>("ai-dialogs").find { it.agentId == agent && it.state == "ACTIVE" }?.id }
        val now = Clock.System.now()
        val sent = MessageResponse(
            id = "m${data.nextId()}", userId = user, agentId = request.agentId, dialogId = dialog.orEmpty(),
            content = request.content ?: request.selectedButton?.title.orEmpty(), contentType = request.contentType, isObscene = false,
            status = "RECEIVED", messageType = "USER", createdAt = now, updatedAt = now,
        )
        val agent = data.objects("ai-agents").find { it.text("id") == (request.agentId ?: agentOf(data, sent.dialogId)) }
        agent?.text("reply")?.let { reply ->
            val answer = sent.copy(
                id = "m${data.nextId()}", userId = null, answeredToId = sent.id, agentId = agent.text("id"),
                content = reply, contentType = "TEXT", status = "PROCESSED", messageType = "AGENT",
            )
            data.keepObjects("ai-messages", listOf(toObject(answer)) + data.objects("ai-messages"))
        }
        data.keepObjects("ai-messages", listOf(toObject(sent)) + data.objects("ai-messages"))
        json(EmptyMetaResponseEnvelope(sent))
    }
    get("$ASSISTANT/v1/agent-messages/{id}") {
        json(EmptyMetaResponseEnvelope(data.list<MessageResponse>("ai-messages").filter { it.answeredToId == param("id") }))
    }

    // Grades
    get("$ASSISTANT/v1/tags") {
        val agent = query("agentId")
        json(
            EmptyMetaResponseEnvelope(
                data.list<GradeTagApiModel>("ai-grade-tags")
                    .filter { it.type.name.equals(query("type"), ignoreCase = true) && (it.agentId == null || it.agentId == agent) },
            ),
        )
    }
    post("$ASSISTANT/v1/general-rating") {
        val grade = body<JsonObject>()
        data.add("ai-ratings", grade.merge(buildJsonObject { put("user", user) }))
        json(JsonObject(emptyMap()))
    }
    post("$ASSISTANT/v1/messages/{id}/rating") {
        val grade = body<GradeMessageApiModel>()
        data.change("ai-messages", "id", param("id")) { it.merge(buildJsonObject { put("rating", toObject(RatingResponse(if (grade.like) 1 else 0))) }) }
            ?: return@post empty(404)
        data.add("ai-ratings", toObject(grade).merge(buildJsonObject { put("message", param("id")) }))
        json(JsonObject(emptyMap()))
    }

    // Speech: the recording is kept; the text is what the start data says the service hears
    post("ai-stt/api/v1/transcription") {
        parts().find { it.name == "file" }?.let { data.keepFile("recordings", "${data.nextId()}-${it.fileName}", it.bytes, it.contentType ?: "audio/mpeg") }
        json(EmptyMetaResponseEnvelope(TranscriptionResponse((data["ai-transcription"] as JsonObject).text("text").orEmpty())))
    }
}

private fun newDialog(data: Data, agentId: String, user: String?): DialogResponse {
    val now = Clock.System.now()
    val dialog = DialogResponse(
        id = "d${data.nextId()}", userId = user, lastActivity = now, platform = "MOBILE", agentId = agentId,
        state = "ACTIVE", title = null, createdAt = now, updatedAt = now, shouldGrade = false,
    )
    data.add("ai-dialogs", toObject(dialog))
    return dialog
}

private fun changeDialog(data: Data, id: String, changes: (JsonObject) -> JsonObject): DialogResponse? =
    data.change("ai-dialogs", "id", id) { dialog -> JsonObject(dialog.merge(changes(dialog)).filterValues { it != JsonNull }) }?.to()

private fun agentOf(data: Data, dialogId: String): String? = data.objects("ai-dialogs").find { it.text("id") == dialogId }?.text("agentId")
