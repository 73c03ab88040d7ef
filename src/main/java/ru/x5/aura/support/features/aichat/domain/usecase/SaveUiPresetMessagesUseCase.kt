/*
 * Stores preset UI messages for one agent through AiChatRepository. The agentId and the list pass
 * through unchanged, and nothing is returned.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.UiMessage
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class SaveUiPresetMessagesUseCase(private val repo: AiChatRepository) {
    suspend operator fun invoke(agentId: String, messages: List<UiMessage>) {
        repo.saveUiPresetsMessages(agentId, messages)
    }
}
