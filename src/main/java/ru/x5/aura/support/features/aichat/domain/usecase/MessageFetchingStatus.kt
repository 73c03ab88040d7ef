/*
 * Result of GetAgentReplyUseCase: a message status, plus a message that defaults to null.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageStatus

data class MessageFetchingStatus(
    val status: MessageStatus,
    val message: Message? = null
)
