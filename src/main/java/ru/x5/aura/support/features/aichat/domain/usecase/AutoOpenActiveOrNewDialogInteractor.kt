/*
 * Forwards the three synchronous calls for the active-or-new-dialog-opened flag straight to
 * AiDialogsRepository and adds no logic, so its behavior is entirely the repository's.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository

class AutoOpenActiveOrNewDialogInteractor constructor(
    private val repo: AiDialogsRepository
) {
    fun saveActiveOrNewDialogOpened() {
        repo.saveActiveOrNewDialogOpened()
    }

    fun resetActiveOrNewDialogOpened() {
        repo.resetActiveOrNewDialogOpened()
    }

    fun getActiveOrNewDialogOpened(): Boolean {
        return repo.getActiveOrNewDialogOpened()
    }
}
