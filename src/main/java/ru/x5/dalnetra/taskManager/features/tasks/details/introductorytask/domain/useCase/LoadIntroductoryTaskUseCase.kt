/*
 * Loads an introductory task's data by id, handing the call straight to the repository.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.IntroductoryTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

class LoadIntroductoryTaskUseCase(
    private val repository: IntroductoryTaskRepository
) {
    /**
     * Adds no mapping or error handling, so repository exceptions reach the caller.
     */
    suspend operator fun invoke(taskId: String): IntroductoryTaskData {
        return repository.loadTask(taskId)
    }
}
