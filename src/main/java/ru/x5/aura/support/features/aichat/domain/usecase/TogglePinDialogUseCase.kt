/*
 * Calls togglePinDialog on AiDialogsRepository for one dialog id, and invoke returns Unit whatever
 * that call yields.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository

class TogglePinDialogUseCase(private val repo: AiDialogsRepository) {
    suspend operator fun invoke(dialogId: String) {
        repo.togglePinDialog(dialogId)
    }
}
