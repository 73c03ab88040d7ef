/*
 * Passes chat history calls straight to one AiChatMessagesHistoryRepository, so all four methods
 * share whatever state that repository keeps.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.aura.support.features.aichat.domain.model.ChatMessagesHistoryDialogModel
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.repository.AiChatMessagesHistoryRepository
import ru.x5.dalnetra.aura.common.pagination.base.PagingState

internal class RefreshMessagesHistoryInteractor(
    private val repository: AiChatMessagesHistoryRepository,
) {

    fun cacheDialog(dialogModel: ChatMessagesHistoryDialogModel) {
        repository.cacheDialogDetails(dialogModel)
    }

    suspend fun refresh() {
        repository.refresh()
    }

    /**
     * Returns nothing, so loaded pages reach callers only through the flow from observeMessages.
     */
    suspend fun getMessages() {
        repository.fetchMessages()
    }

    /**
     * Exposes the repository's flow as is, with no mapping or buffering here.
     */
    fun observeMessages(): Flow<PagingState<Message>> = repository.getDataFlow()
}
