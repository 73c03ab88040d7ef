/*
 * Passes one MessagesPage for a dialog to AiChatRepository.upsertMessagesPage and returns the
 * message list that the call yields.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessagesPage
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class UpsertMessagesPageUseCase(private val repo: AiChatRepository) {
    /**
     * appendToStart defaults to false, so callers that omit it get the repository's non-start
     * placement.
     */
    suspend operator fun invoke(
        dialogId: String,
        page: MessagesPage,
        appendToStart: Boolean = false,
    ): List<Message> =
        repo.upsertMessagesPage(dialogId, page, appendToStart)
}
