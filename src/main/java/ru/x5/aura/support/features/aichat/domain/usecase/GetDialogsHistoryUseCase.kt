/*
 * Loads one page of dialog history by page number and page size, returning the repository's
 * nullable DialogsPage as is.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.DialogsPage
import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository

class GetDialogsHistoryUseCase(
    private val repo: AiDialogsRepository
) {
    suspend operator fun invoke(page: Int, pageSize: Int): DialogsPage? {
        return repo.loadDialogs(page, pageSize)
    }
}
