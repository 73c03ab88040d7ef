/*
 * Looks up a single dialog by its id and returns the repository's result unchanged, including
 * null.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository

class GetDialogUseCase(
    private val repo: AiDialogsRepository
) {
    suspend operator fun invoke(dialogId: String): Dialog? {
        return repo.getDialog(dialogId)
    }
}
