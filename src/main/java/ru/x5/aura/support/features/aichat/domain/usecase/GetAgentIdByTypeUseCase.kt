/*
 * Resolves an agent id from an agent type by loading the agents for the commercial network.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.AiAgentTypes
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class GetAgentIdByTypeUseCase(
    private val repo: AiChatRepository
) {
    suspend operator fun invoke(
        agentType: AiAgentTypes,
        commercialNetwork: CommercialNetworkType?
    ): String? {
        // find takes the first agent whose code equals agentType. If none matches or the list is
        // empty, the result is null.
        return repo.getAgents(commercialNetwork).find { it.code == agentType }?.id
    }
}
