/*
 * Deletes one dialog by id through AiDialogsRepository and returns whatever removeDialog returns.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository

class RemoveDialogUseCase(private val repo: AiDialogsRepository) {
    suspend operator fun invoke(dialogId: String) = repo.removeDialog(dialogId)
}
