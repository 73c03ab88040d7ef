/*
 * Loads the chat message history page by page from the API for the dialog stored by
 * cacheDialogDetails, and publishes the result through the pager's flow. Each response item is
 * mapped to a domain Message carrying the Ixi agent id looked up in memCache. Pages are collected
 * in messagesCache in the order they arrive, and the result is that list reversed. The dialog must
 * be cached before fetchMessages or refresh, or the request goes out with a null dialogId.
 */
package ru.x5.aura.support.features.aichat.data.repository

import kotlinx.coroutines.flow.StateFlow
import ru.x5.aura.support.features.aichat.data.api.AiChatApi
import ru.x5.aura.support.features.aichat.data.cache.IAiChatMemCache
import ru.x5.aura.support.features.aichat.data.mapper.toDomain
import ru.x5.aura.support.features.aichat.data.model.MessageResponse
import ru.x5.aura.support.features.aichat.domain.model.AiAgentTypes
import ru.x5.aura.support.features.aichat.domain.model.ChatMessagesHistoryDialogModel
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.repository.AiChatMessagesHistoryRepository
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page

class AiChatMessagesHistoryRepositoryImpl(
    private val api: AiChatApi,
    private val memCache: IAiChatMemCache,
) : AiChatMessagesHistoryRepository {

    companion object {
        private const val DEFAULT_LIMIT = 30
    }

    /**
     * Written only by cacheDialogDetails and read on every page fetch.
     */
    private var dialogInfo: ChatMessagesHistoryDialogModel? = null
    /**
     * Messages from all loaded pages, kept in the order the API returns them, before the result
     * reverses them.
     */
    private var messagesCache: List<Message> = emptyList()
    /**
     * The page size reported by the latest response, which decides whether another page is
     * offered.
     */
    private var limit = 0

    /**
     * Pager pages start at 0, but the page sent is page + 1, so pager page 0 requests page 1.
     */
    private val pager = PagePager<MessageResponse, Message, Message, List<String>>(
        fetchPage = { _, page, firstPage, _ ->
            if (firstPage) {
                // A first-page fetch, as on refresh, drops earlier pages so that old messages
                // aren't merged into the new list.
                messagesCache = emptyList()
                limit = 0
            }
            val dialogModel = dialogInfo
            api.getMessages(
                page = (page + 1),
                pageSize = DEFAULT_LIMIT,
                platform = "MOBILE",
                dialogId = dialogModel?.dialogId,
            ).let {
                // Falls back to 30 when the response has no pagination. A next page is offered
                // only while the loaded page is full, i.e. holds at least this many items.
                limit = it.meta.pagination?.pageSize ?: DEFAULT_LIMIT
                // For example, with limit 30 and pager page 0, a response of 30 items gives next 1
                // and previous null; 12 items gives next null, which ends paging.
                Page(
                    next = if (it.response.size >= limit) page + 1 else null,
                    previous = (page - 1).takeIf { page > 0 },
                    items = it.response,
                )
            }
        },
        processInput = { items, _ ->
            items.map { info ->
                info.toDomain(ixiAgentId = getIxiAgentId())
            }
        },
        processOutput = { loaded, firstPage ->
            messagesCache = if (firstPage) loaded else messagesCache + loaded
        },
        getResult = { messagesCache.asReversed() },
    )

    /**
     * Returns null when no cached agent has the Ixi code, so mapped messages then get a null agent
     * id.
     */
    private fun getIxiAgentId(): String? {
        return memCache.agents.firstOrNull { it.code == AiAgentTypes.Ixi }?.id
    }

    /**
     * The emitted list is messagesCache reversed, so the last item fetched comes first.
     */
    override fun getDataFlow(): StateFlow<PagingState<Message>> = pager.flow

    /**
     * Loads the page after the last one loaded, using DEFAULT_LIMIT as the size.
     */
    override suspend fun fetchMessages() {
        pager.append(DEFAULT_LIMIT, emptyList())
    }

    /**
     * Starts again from pager page 0, which clears messagesCache inside fetchPage.
     */
    override suspend fun refresh() {
        pager.refresh(DEFAULT_LIMIT, emptyList())
    }

    override fun cacheDialogDetails(dialogModel: ChatMessagesHistoryDialogModel) {
        this.dialogInfo = dialogModel
    }
}
