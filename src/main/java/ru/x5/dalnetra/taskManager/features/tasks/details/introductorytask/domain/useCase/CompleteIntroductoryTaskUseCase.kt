package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskStatusChange
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

class CompleteIntroductoryTaskUseCase(
    private val repository: IntroductoryTaskRepository
) {
    /**
     * Passes no store sapCode, so completion works without stored store info; returns the
     * repository's ReadTaskStatusChange unchanged (null when the task already had that status).
     */
    suspend operator fun invoke(taskId: String): ReadTaskStatusChange? {
        return repository.completeTask(taskId = taskId)
    }
}
