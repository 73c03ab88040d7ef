/*
 * Changes a whole task's state: reads the stored store sapCode, then passes it to
 * IntroductoryTaskRepository with the task id, state and reason.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

class ChangeTaskStateUseCase(
    private val repository: IntroductoryTaskRepository,
    private val storeInfoStorage: StoreInfoStorage
) {
    suspend operator fun invoke(taskId: String, state: String, stateReason: String) {
        // Stored store info with a sapCode is required; without it `!!` throws before any
        // repository call.
        val sapId = storeInfoStorage.get()?.sapCode!!
        repository.changeTaskState(sapId, taskId, state, stateReason)
    }
}
