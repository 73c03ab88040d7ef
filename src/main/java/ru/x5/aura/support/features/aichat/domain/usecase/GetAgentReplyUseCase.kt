/*
 * Gets the agent's reply to one user message and wraps it in a MessageFetchingStatus. The message
 * is attached only for FAILED or PROCESSED.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.MessageStatus
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository
import kotlin.coroutines.cancellation.CancellationException

class GetAgentReplyUseCase(
    private val repo: AiChatRepository
) {
    suspend operator fun invoke(userMessageId: String): MessageFetchingStatus {
        return try {
            val message = repo.getAgentReply(userMessageId)
            when(message.status) {
                MessageStatus.RECEIVED,
                MessageStatus.UNKNOWN -> MessageFetchingStatus(message.status)
                MessageStatus.FAILED,
                MessageStatus.PROCESSED -> MessageFetchingStatus(message.status, message)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being caught below.
            throw e
        } catch (e: Exception) {
            // Any other error yields RECEIVED with no message, the same result as a RECEIVED
            // reply.
            MessageFetchingStatus(MessageStatus.RECEIVED)
        }

    }
}
