/*
 * Triggers a refresh of the dialogs repository and suspends until its refresh call returns. There
 * is no result.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository

class RefreshDialogsHistoryUseCase(
    private val repository: AiDialogsRepository
) {
    suspend operator fun invoke() {
        repository.refresh()
    }
}
