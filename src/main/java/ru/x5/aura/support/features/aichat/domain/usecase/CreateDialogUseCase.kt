/*
 * Creates a dialog for the given agentId through AiDialogsRepository and returns the nullable
 * Dialog unchanged, so callers must handle null.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository

class CreateDialogUseCase constructor(
    private val repo: AiDialogsRepository
) {
    suspend operator fun invoke(agentId: String): Dialog? {
        return repo.createDialog(agentId)
    }
}
