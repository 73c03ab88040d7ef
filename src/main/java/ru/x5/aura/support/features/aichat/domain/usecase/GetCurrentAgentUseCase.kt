/*
 * Passes through the repository's current AI agent, which may be null, without caching or mapping
 * it.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.AiAgent
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class GetCurrentAgentUseCase(
    private val repo: AiChatRepository
) {
    suspend operator fun invoke(): AiAgent? {
        return repo.getCurrentAgent()
    }
}
