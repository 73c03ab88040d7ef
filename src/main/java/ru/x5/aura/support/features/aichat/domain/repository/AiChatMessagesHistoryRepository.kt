/*
 * Exposes paged message history as a StateFlow of PagingState. The refresh and fetchMessages calls
 * return nothing, so callers see loaded history only through that flow.
 */
package ru.x5.aura.support.features.aichat.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.x5.aura.support.features.aichat.domain.model.ChatMessagesHistoryDialogModel
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.dalnetra.aura.common.pagination.base.PagingState

interface AiChatMessagesHistoryRepository {

    fun getDataFlow(): StateFlow<PagingState<Message>>

    suspend fun refresh()

    suspend fun fetchMessages()

    fun cacheDialogDetails(dialogModel: ChatMessagesHistoryDialogModel)
}
