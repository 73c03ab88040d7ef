/*
 * Clears a dialog's message cache through AiChatRepository. The invoke function is suspend
 * although the repository call it wraps is not.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class ClearMessagesCacheUseCase constructor(
    private val repo: AiChatRepository
) {
    suspend operator fun invoke(dialogId: String) =
        repo.clearMessagesCache(dialogId)
}
