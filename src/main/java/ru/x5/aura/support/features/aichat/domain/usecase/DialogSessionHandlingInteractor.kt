/*
 * Stores and reads the last-opened-dialog record through AiDialogsRepository.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.LastOpenedDialogInfoModel
import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository

class DialogSessionHandlingInteractor constructor(
    private val repository: AiDialogsRepository
) {
    suspend fun setLastDialogOpenedAt(value: LastOpenedDialogInfoModel) {
        repository.setLastDialogOpenedAt(value)
    }

    suspend fun getLastDialogOpenedAt(): LastOpenedDialogInfoModel? {
        return repository.getLastDialogOpenedAt()
    }

    /**
     * Deletes only this dialog's open record from the repository cache; nothing else here changes.
     */
    suspend fun removeSession(dialogId: String) {
        repository.removeDialogOpenRecordFromCache(dialogId)
    }
}
