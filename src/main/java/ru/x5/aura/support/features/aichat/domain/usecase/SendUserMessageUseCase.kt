/*
 * Sends a user's reply within a dialog through AiChatRepository and returns the Message that the
 * repository yields.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.UserReplyMessagePayload
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class SendUserMessageUseCase(private val repo: AiChatRepository) {
    suspend operator fun invoke(
        dialogId: String,
        byButton: Boolean,
        userReplyMessagePayload: UserReplyMessagePayload,
        commercialNetwork: CommercialNetworkType?,
    ): Message {
        // Named arguments forward every input unchanged, so this parameter order need not match
        // sendUserMessage's. A null commercialNetwork is passed on as null.
        return repo.sendUserMessage(
            byButton = byButton,
            userReplyMessagePayload = userReplyMessagePayload,
            commercialNetwork = commercialNetwork,
            dialogId = dialogId,
        )
    }
}
