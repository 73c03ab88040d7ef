/*
 * Passes dialogId and newTitle unchanged to AiDialogsRepository.changeDialogTitle, and invoke
 * returns whatever that call returns.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository

class ChangeDialogTitleUseCase constructor(
    private val repo: AiDialogsRepository
) {
    suspend operator fun invoke(dialogId: String, newTitle: String) =
        repo.changeDialogTitle(dialogId, newTitle)
}
