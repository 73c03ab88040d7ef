/*
 * Requests one page of chat messages from the chat repository.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.MessagesPage
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class GetMessagesPageUseCase(
    private val repo: AiChatRepository
) {
    /**
     * Only page has no default, and pageSize defaults to 30. The arguments are reordered to page,
     * pageSize, dialogId, agentId for the repository.
     */
    suspend operator fun invoke(
        agentId: String? = null,
        dialogId: String? = null,
        page: Int?,
        pageSize: Int? = 30
    ): MessagesPage? {
        return repo.getMessages(page, pageSize, dialogId, agentId)
    }
}
