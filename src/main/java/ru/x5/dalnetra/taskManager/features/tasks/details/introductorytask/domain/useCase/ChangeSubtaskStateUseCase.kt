/*
 * Changes one subtask's state: reads the current store's sapCode from StoreInfoStorage, then
 * passes it to IntroductoryTaskRepository with the task, subtask, state and reason.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

class ChangeSubtaskStateUseCase(
    private val repository: IntroductoryTaskRepository,
    private val storeInfoStorage: StoreInfoStorage
) {
    suspend operator fun invoke(taskId: String, subtaskId: String, state: String, stateReason: String) {
        // If no store info or sapCode is stored, this throws NullPointerException and the
        // repository is never called.
        val sapId = storeInfoStorage.get()?.sapCode!!
        repository.changeSubtaskState(sapId, taskId, subtaskId, state, stateReason)
    }
}
