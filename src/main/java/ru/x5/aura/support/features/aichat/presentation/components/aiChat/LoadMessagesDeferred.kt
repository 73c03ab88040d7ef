/*
 * Fetches the first page of a dialog's messages, using the page size already held in the
 * component's pagination state.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import ru.x5.aura.support.features.aichat.domain.model.MessagesPage

internal suspend fun DefaultAiChatComponent.loadMessagesDeferred(dialogId: String) : MessagesPage? =
    getMessagesPage(
        page = 1,
        dialogId = dialogId,
        pageSize = state.value.messagesPaginationState.pageSize
    )
