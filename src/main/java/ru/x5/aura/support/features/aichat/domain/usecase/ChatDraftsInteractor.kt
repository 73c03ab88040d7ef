/*
 * Wraps the draft calls of AiChatRepository, which save, read and delete text keyed by dialogId,
 * with no added logic. getDraft passes the repository's nullable result through unchanged.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository

class ChatDraftsInteractor constructor(
    private val repository: AiChatRepository
) {

    suspend fun saveDraft(dialogId: String, text: String){
        repository.saveDraft(dialogId, text)
    }

    suspend fun getDraft(dialogId: String): String? {
        return repository.getDraft(dialogId)
    }

    suspend fun deleteDraft(dialogId: String) {
        repository.deleteDraft(dialogId)
    }
}
