/*
 * Stores the first-run flag through AiChatRepository.setFirstRun, returning its result unchanged.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class SetFirstRunUseCase(private val repo: AiChatRepository) {
    suspend operator fun invoke(value: Boolean) = repo.setFirstRun(value)
}
