/*
 * Delegates to the repository's getOrCreateActiveDialog for the given agent id and returns its
 * nullable Dialog unchanged.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class GetOrCreateActiveDialogUseCase(
    private val repo: AiChatRepository
) {
    suspend operator fun invoke(currentAgentId: String): Dialog? {
        return repo.getOrCreateActiveDialog(currentAgentId)
    }
}
