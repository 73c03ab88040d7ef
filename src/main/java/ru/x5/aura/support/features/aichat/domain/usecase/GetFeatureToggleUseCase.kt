/*
 * Asks the chat repository whether a feature flag is enabled for a section and system.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.SectionName
import ru.x5.aura.support.features.aichat.domain.model.SystemName
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class GetFeatureToggleUseCase(
    private val repository: AiChatRepository
) {
    /**
     * The arguments arrive as section then system, but the repository takes them in the opposite
     * order.
     */
    suspend operator fun invoke(sectionName: SectionName, systemName: SystemName) =
        repository.getFeatureFlagIsEnabled(systemName, sectionName)
}
