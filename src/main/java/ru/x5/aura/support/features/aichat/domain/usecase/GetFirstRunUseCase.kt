/*
 * Reports whether this is the first run, as the chat repository determines it.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class GetFirstRunUseCase(private val repo: AiChatRepository) {
    suspend operator fun invoke(): Boolean = repo.isFirstRun()
}
