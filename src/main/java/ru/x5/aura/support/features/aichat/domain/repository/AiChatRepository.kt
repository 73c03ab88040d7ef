/*
 * Declares the main AI chat contract: paged message loading and sending, agent replies, feature
 * flags, first-run and onboarding state, UI message presets, a per-dialog message cache, drafts,
 * voice transcription, file downloads, agents and active dialogs. Most members are suspending. The
 * cache, preset and current-agent members are plain synchronous calls.
 */
package ru.x5.aura.support.features.aichat.domain.repository

import ru.x5.aura.support.features.aichat.domain.model.AiAgent
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessagesPage
import ru.x5.aura.support.features.aichat.domain.model.SectionName
import ru.x5.aura.support.features.aichat.domain.model.ShowOnboarding
import ru.x5.aura.support.features.aichat.domain.model.SystemName
import ru.x5.aura.support.features.aichat.domain.model.UiMessage
import ru.x5.aura.support.features.aichat.domain.model.UiMessageType
import ru.x5.aura.support.features.aichat.domain.model.UserReplyMessagePayload

interface AiChatRepository {

    /**
     * All four arguments are nullable, and so is the result, so callers must handle a missing
     * page.
     */
    suspend fun getMessages(
        page: Int?,
        pageSize: Int?,
        dialogId: String?,
        agentId: String?
    ): MessagesPage?

    suspend fun getAgentReply(userMessageId: String): Message

    suspend fun getFeatureFlagIsEnabled(
        systemName: SystemName,
        sectionName: SectionName,
    ): Boolean

    suspend fun isFirstRun(): Boolean

    suspend fun setFirstRun(value: Boolean)

    suspend fun shouldShowOnboarding(): ShowOnboarding

    suspend fun onboardingShown()

    suspend fun sendUserMessage(
        byButton: Boolean,
        userReplyMessagePayload: UserReplyMessagePayload,
        commercialNetwork: CommercialNetworkType?,
        dialogId: String?,
    ): Message

    suspend fun getUiMessages(): List<UiMessage>

    fun getUiMessagePreset(type: UiMessageType): List<UiMessage>?

    fun saveUiPresetsMessages(agentId: String, presets: List<UiMessage>)

    /**
     * This call does not suspend, unlike the network calls. Because appendToStart defaults to
     * true, a call that omits it asks for the page to go at the start.
     */
    fun upsertMessagesPage(
        dialogId: String,
        page: MessagesPage,
        appendToStart: Boolean = true
   ): List<Message>

    fun getMessagesCache(dialogId: String): List<Message>

    suspend fun saveDraft(dialogId: String, text: String)

    suspend fun getDraft(dialogId: String): String?

    suspend fun deleteDraft(dialogId: String)

    fun clearMessagesCache(dialogId: String)

    suspend fun transcribe(audioFilePath: String): String?

    suspend fun downloadFile(downloadUrl: String): String?

    suspend fun getAgents(commercialNetwork: CommercialNetworkType?): List<AiAgent>

    /**
     * The result is nullable, unlike dropContext, which declares a non-null Dialog.
     */
    suspend fun getOrCreateActiveDialog(
        currentAgentId: String
    ): Dialog?

    suspend fun dropContext(dialogId: String): Dialog

    fun setCurrentSource(agent: AiAgent)

    fun getCurrentAgent(): AiAgent?
}
