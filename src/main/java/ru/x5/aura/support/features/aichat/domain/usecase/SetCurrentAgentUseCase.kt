/*
 * Makes the given agent current by calling setCurrentSource on AiChatRepository, returning that
 * call's result.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.AiAgent
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class SetCurrentAgentUseCase(private val repo: AiChatRepository) {
    suspend operator fun invoke(agent: AiAgent) = repo.setCurrentSource(agent)
}
