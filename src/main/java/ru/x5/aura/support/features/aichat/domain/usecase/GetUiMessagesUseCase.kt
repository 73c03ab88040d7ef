/*
 * Fetches the full list of UI messages from the chat repository and returns it without filtering
 * or mapping.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.UiMessage
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class GetUiMessagesUseCase(
    private val repo: AiChatRepository
) {
    suspend operator fun invoke(): List<UiMessage> {
        return repo.getUiMessages()
    }
}
