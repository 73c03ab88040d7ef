/*
 * Fetches the list of preset UI messages for one UiMessageType from the chat repository. The
 * nullable result is returned unchanged.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.UiMessage
import ru.x5.aura.support.features.aichat.domain.model.UiMessageType
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class GetUiPresetMessageUseCase(
    private val repo: AiChatRepository
) {
    suspend operator fun invoke(type: UiMessageType, currentAgentId: String): List<UiMessage>? {
        return repo.getUiMessagePreset(type)
    }
}
