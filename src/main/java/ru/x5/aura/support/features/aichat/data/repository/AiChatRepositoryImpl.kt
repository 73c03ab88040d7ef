/*
 * Wraps the chat API, storage and file provider behind the repository interface, mapping every
 * response into domain models. API calls that accept a platform are given the "mobile" value.
 * Several things are kept in memory: agents in memCache, feature flags per system/section pair, UI
 * message presets per agent and type, and merged message pages per dialog. Reply and message
 * mapping uses the Ixi agent id found among the cached agents, so results depend on whether
 * getAgents has already filled memCache. Drafts and the first-run flag go through AiChatStorage,
 * and downloaded PDFs are written to paths supplied by FileProvider.
 */
package ru.x5.aura.support.features.aichat.data.repository

import ru.x5.aura.support.features.aichat.data.api.AiChatApi
import ru.x5.aura.support.features.aichat.data.cache.IAiChatMemCache
import ru.x5.aura.support.features.aichat.data.mapper.toCollectionId
import ru.x5.aura.support.features.aichat.data.mapper.toDomain
import ru.x5.aura.support.features.aichat.data.model.CreateMessageRequest
import ru.x5.aura.support.features.aichat.data.model.SelectedButtonRequest
import ru.x5.aura.support.features.aichat.domain.model.AiAgent
import ru.x5.aura.support.features.aichat.domain.model.AiAgentTypes
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.model.FeatureFlag
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessagesPage
import ru.x5.aura.support.features.aichat.domain.model.SectionName
import ru.x5.aura.support.features.aichat.domain.model.ShowOnboarding
import ru.x5.aura.support.features.aichat.domain.model.SystemName
import ru.x5.aura.support.features.aichat.domain.model.UiMessage
import ru.x5.aura.support.features.aichat.domain.model.UiMessageType
import ru.x5.aura.support.features.aichat.domain.model.UserReplyMessagePayload
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository
import ru.x5.dalnetra.aura.common.storage.aichat.AiChatStorage
import ru.x5.dalnetra.platform.core.utils.io.FileProvider

class AiChatRepositoryImpl(
    private val api: AiChatApi,
    private val memCache: IAiChatMemCache,
    private val prefs: AiChatStorage,
    private val fileProvider: FileProvider
) : AiChatRepository {

    /**
     * Keyed by agent id, then by message type. Filled by saveUiPresetsMessages and read by
     * getUiMessagePreset for the current agent.
     */
    private val uiMessagesPresets = mutableMapOf<String, Map<UiMessageType, List<UiMessage>>>()
    /**
     * Holds messages per dialog id in insertion order, which may differ from createdAt order.
     * Callers receive sorted or copied lists, not this list itself.
     */
    private val messagesCache = mutableMapOf<String, MutableList<Message>>()
    /**
     * Has no expiry: once a flag is fetched, its value is reused for the life of this instance.
     */
    private val featureFlagsCache = mutableMapOf<Pair<SystemName, SectionName>, FeatureFlag>()

    override suspend fun getUiMessages(): List<UiMessage> =
        api.getUiMessages(PLATFORM).map { it.toDomain() }

    /**
     * Returns null when the cache holds no Ixi agent, including before any agents have been
     * loaded.
     */
    private fun getIxiAgentId(): String? =
        memCache.agents.firstOrNull { it.code == AiAgentTypes.Ixi }?.id

    /**
     * A non-empty cache is returned whatever commercialNetwork is passed. Agents that map to null
     * are dropped. If the API returns an empty list, the takeIf check fails on the next call, so
     * the API is asked again.
     */
    override suspend fun getAgents(commercialNetwork: CommercialNetworkType?): List<AiAgent> {
        val collectionId = commercialNetwork?.toCollectionId()?.toString()
        return memCache.agents.takeIf { it.isNotEmpty() }
            ?: api.getAgents(PLATFORM, collectionId).mapNotNull { it.toDomain() }
                .also { memCache.saveAgents(it) }
    }

    /**
     * On a cache miss, the flags for the section/system pair are fetched and the matching flag is
     * stored. If no returned flag matches, first throws NoSuchElementException and nothing is
     * cached.
     */
    override suspend fun getFeatureFlagIsEnabled(systemName: SystemName, sectionName: SectionName): Boolean {
        val necessaryFlag = featureFlagsCache[systemName to sectionName]
        if (necessaryFlag == null) {
            val flags = api.getFeatureFlags(sectionName.value, systemName.value).map { it.toDomain() }
            val necessaryFlag = flags.first { flag -> flag.sectionName == sectionName && flag.systemName == systemName }
            featureFlagsCache[systemName to sectionName] = necessaryFlag
        }
        return featureFlagsCache[systemName to sectionName]?.isEnabled ?: false
    }

    override suspend fun getMessages(page: Int?, pageSize: Int?, dialogId: String?, agentId: String?) =
        api.getMessages(page, pageSize, PLATFORM, dialogId, agentId).toDomain(getIxiAgentId())

    /**
     * For a button reply, content is null and selectedButton carries both text and payload. For
     * typed text, only content is set. agentId is null when no current agent has been chosen.
     */
    override suspend fun sendUserMessage(byButton: Boolean, userReplyMessagePayload: UserReplyMessagePayload, commercialNetwork: CommercialNetworkType?, dialogId: String?) =
        api.sendUserMessage(
            CreateMessageRequest(
            dialogId = dialogId,
            collectionId = commercialNetwork?.toCollectionId(),
            contentType = if (byButton) SELECTED_BUTTON_CONTENT_TYPE else TEXT_CONTENT_TYPE,
            agentId = memCache.currentAgent?.id,
            content = if (byButton) null else userReplyMessagePayload.text,
            selectedButton = if (byButton) SelectedButtonRequest(userReplyMessagePayload.text, userReplyMessagePayload.payload) else null,
            ),
            PLATFORM
        ).toDomain()

    /**
     * Uses only the first reply in the list; an empty list makes first throw
     * NoSuchElementException.
     */
    override suspend fun getAgentReply(userMessageId: String): Message =
        api.getAgentReply(userMessageId = userMessageId, platform = PLATFORM).first().toDomain(getIxiAgentId())

    override suspend fun dropContext(dialogId: String): Dialog =
        api.dropContext(dialogId = dialogId, platform = PLATFORM).toDomain()

    override fun setCurrentSource(agent: AiAgent) {
        memCache.setCurrentAgent(agent)
    }

    override fun getCurrentAgent(): AiAgent? = memCache.currentAgent

    /**
     * Each preset is added only if its id is not already in the list for its agent and type. The
     * stored item is rebuilt from id, type, agentId, platform and content only. Presets with a
     * null agentId are never stored.
     */
    override fun saveUiPresetsMessages(agentId: String, presets: List<UiMessage>) {
        presets.forEach { input ->
            val type = input.type
            val item = UiMessage(
                id = input.id, type = type, agentId = input.agentId, platform = input.platform, content = input.content
            )

            // The map is reread on every iteration, so presets added earlier in the same call are
            // already visible here.
            val byType = uiMessagesPresets[input.agentId] ?: emptyMap()
            val list = byType[type].orEmpty()
            val updatedList = if (list.any { it.id == item.id }) list else list + item

            input.agentId?.let { presetAgentId ->
                uiMessagesPresets[presetAgentId] = byType + mapOf(type to updatedList)
            }
        }
    }

    override suspend fun getOrCreateActiveDialog(currentAgentId: String): Dialog =
        api.getOrCreateActiveDialog(currentAgentId, PLATFORM).toDomain()

    override suspend fun downloadFile(downloadUrl: String): String {
        // A trailing ".pdf", in any case, is removed before "." plus the subtype of MIMETYPE_PDF ("pdf")
        // is appended, so "report.pdf" stays "report.pdf" and the extension is not doubled.
        val fileName = getPdfFileName(downloadUrl).let { if (it.endsWith(PDF_FILE_END, ignoreCase = true)) it.dropLast(PDF_FILE_END.length) else it } + "." + getFileExtension(MIMETYPE_PDF)
        // Example: for a URL ending in /files/report?id=1, the name has no dot, so getPdfFileName
        // returns "document.pdf" and the file name stays "document.pdf".
        val targetFilePath = fileProvider.getPath(fileName = fileName)
        api.downloadFile(downloadUrl, targetFilePath)
        return targetFilePath.toString()
    }

    override suspend fun shouldShowOnboarding(): ShowOnboarding = api.shouldShowOnboarding().toDomain()

    override suspend fun onboardingShown() = api.onboardingShown()

    override suspend fun transcribe(audioFilePath: String): String =
        api.transcribe(audioFilePath = audioFilePath).text

    /**
     * Returns null if there is no current agent, no presets for it, or none of this type.
     */
    override fun getUiMessagePreset(type: UiMessageType): List<UiMessage>? =
        uiMessagesPresets[memCache.currentAgent?.id]?.get(type)

    /**
     * New items are checked for duplicates only against ids already cached, not against each other
     * within the page. Example: existing [b, c] plus page [a, b] with appendToStart gives [a, b,
     * c], returned sorted by createdAt.
     */
    override fun upsertMessagesPage(dialogId: String, page: MessagesPage, appendToStart: Boolean): List<Message> {
        val dialogMessages = messagesCache.getOrPut(key = dialogId, defaultValue = { mutableListOf() })
        val existingIds = dialogMessages.map { it.id }.toHashSet()
        val newOnes = page.items.filter { it.id !in existingIds }
        if (appendToStart) dialogMessages.addAll(0, newOnes)
        else dialogMessages.addAll(newOnes)
        return dialogMessages.toList().sortedBy { it.createdAt }
    }

    /**
     * Returns a copy, so callers cannot change the cached list.
     */
    override fun getMessagesCache(dialogId: String): List<Message> = messagesCache[dialogId]?.toList() ?: emptyList()

    override fun clearMessagesCache(dialogId: String) {
        messagesCache.remove(dialogId)
    }

    override suspend fun isFirstRun(): Boolean = prefs.getFirstOpen()

    override suspend fun setFirstRun(value: Boolean) {
        prefs.setFirstOpen(value)
    }

    /**
     * "application/pdf" becomes "pdf".
     */
    private fun getFileExtension(mimetype: String) = mimetype.substringAfter('/')

    override suspend fun saveDraft(dialogId: String, text: String) {
        prefs.saveDraft(dialogId, text)
    }

    override suspend fun getDraft(dialogId: String): String? {
        return prefs.getDraft(dialogId)
    }

    override suspend fun deleteDraft(dialogId: String) {
        prefs.deleteDraft(dialogId)
    }

    // Derives a .pdf file name from a regular URL or from the filename parameter of a data: URI.
    fun getPdfFileName(url: String): String {
        if (url.isBlank()) return "document.pdf"

        // The captured name ends at a quote, semicolon or comma, and any path before the last
        // slash or backslash is removed. Example: filename="x/scan.txt" yields "scan.txt", which
        // is not forced to .pdf here; downloadFile then makes it "scan.txt.pdf".
        if (url.startsWith("data:")) {
            val re = Regex("""filename[\s]*=[\s]*"?([^";,]+)""")
            val raw = re.find(url)?.groupValues?.getOrNull(1) ?: return "document.pdf"
            val dataName = raw.substringAfterLast('/').substringAfterLast('\\')
            return if (dataName.isBlank() || dataName == "." || dataName == "..") "document.pdf" else dataName
        }

        // The query and fragment are cut off before the last path segment is taken.
        val base = url.split('?', '#').first()
        val name = base.substringAfterLast('/')

        if (name.isBlank() || !name.contains(".")) {
            return "document.pdf"
        }

        // Any other extension is replaced, so "scan.PNG" becomes "scan.pdf", while "Scan.PDF" is
        // kept as it is.
        return if (!name.endsWith(PDF_FILE_END, ignoreCase = true)) {
            name.substringBeforeLast('.') + PDF_FILE_END
        } else {
            name
        }
    }

    companion object {
        const val PLATFORM = "mobile"
        /**
         * The two contentType values sent in CreateMessageRequest, chosen by the byButton flag.
         */
        private const val TEXT_CONTENT_TYPE = "TEXT"
        private const val SELECTED_BUTTON_CONTENT_TYPE = "SELECTED_BUTTON"
        private const val MIMETYPE_PDF = "application/pdf"
        private const val PDF_FILE_END = ".pdf"
    }
}
