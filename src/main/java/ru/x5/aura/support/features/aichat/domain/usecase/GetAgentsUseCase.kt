/*
 * Returns the repository's list of AI agents for the given commercial network, passing a null
 * network through unchanged.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.AiAgent
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class GetAgentsUseCase(
    private val repo: AiChatRepository
) {
    suspend operator fun invoke(collectionId: CommercialNetworkType?): List<AiAgent> {
        return repo.getAgents(collectionId)
    }
}
