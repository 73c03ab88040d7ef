/*
 * Drops a dialog's context through AiChatRepository. The repository declares a non-null Dialog,
 * which invoke widens to Dialog? for its callers.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class DropContextUseCase constructor(
    private val repository: AiChatRepository
) {
    suspend operator fun invoke(
        dialogId: String,
    ): Dialog? {
        return repository.dropContext(dialogId)
    }
}
