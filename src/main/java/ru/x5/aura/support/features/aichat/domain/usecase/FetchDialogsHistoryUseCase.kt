/*
 * Triggers AiDialogsRepository.fetchDialogs, and this call itself gives callers no data back.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository

class FetchDialogsHistoryUseCase constructor(
    private val repository: AiDialogsRepository
) {
    suspend operator fun invoke() {
        repository.fetchDialogs()
    }
}
