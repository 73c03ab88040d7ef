/*
 * Declares the suspending remote operations behind the assistant chat. They cover paging message
 * history, sending a user message and fetching agent replies to it, and listing agents. They also
 * reset or open a dialog, download a file to a local path, transcribe audio, read feature flags
 * and track onboarding.
 */
package ru.x5.aura.support.features.aichat.data.api

import kotlinx.io.files.Path
import ru.x5.aura.support.features.aichat.data.model.AgentResponse
import ru.x5.aura.support.features.aichat.data.model.CreateMessageRequest
import ru.x5.aura.support.features.aichat.data.model.DialogResponse
import ru.x5.aura.support.features.aichat.data.model.FeatureFlagApiModel
import ru.x5.aura.support.features.aichat.data.model.MessageResponse
import ru.x5.aura.support.features.aichat.data.model.MessagesResponseEnvelope
import ru.x5.aura.support.features.aichat.data.model.ShowOnboardingResponse
import ru.x5.aura.support.features.aichat.data.model.TranscriptionResponse
import ru.x5.aura.support.features.aichat.data.model.UiMessageResponse

interface AiChatApi {
    /**
     * Every parameter is nullable, and the dialog and agent filters default to null so callers can
     * leave them out.
     */
    suspend fun getMessages(
        page: Int?,
        pageSize: Int?,
        platform: String?,
        dialogId: String? = null,
        agentId: String? = null
    ): MessagesResponseEnvelope

    suspend fun getUiMessages(platform: String): List<UiMessageResponse>

    suspend fun sendUserMessage(request: CreateMessageRequest, platform: String): MessageResponse
    /**
     * Keyed by a user message id and returns a list, so one user message can get several replies.
     */
    suspend fun getAgentReply(userMessageId: String, platform: String): List<MessageResponse>

    suspend fun getAgents(platform: String, collectionId: String?): List<AgentResponse>
    suspend fun dropContext(dialogId: String, platform: String): DialogResponse
    suspend fun downloadFile(downloadUrl: String, targetFile: Path)
    suspend fun transcribe(audioFilePath: String): TranscriptionResponse
    suspend fun getFeatureFlags(sectionName: String, systemName: String): List<FeatureFlagApiModel>
    suspend fun shouldShowOnboarding(): ShowOnboardingResponse
    /**
     * Returns nothing, so the call matters only for its effect.
     */
    suspend fun onboardingShown(): Unit
    suspend fun getOrCreateActiveDialog(
        agentId: String,
        platform: String
    ): DialogResponse
}
