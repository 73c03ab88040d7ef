/*
 * Starts an introductory task by passing its id to the repository's startTask and returning the
 * status change it yields.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskStatusChange
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

/**
 * Начинает выполнение вводной задачи.
 */
class StartIntroductoryTaskUseCase(
    private val repository: IntroductoryTaskRepository
) {
    /**
     * A null result is passed through as is, so callers must handle null themselves.
     */
    suspend operator fun invoke(taskId: String): ReadTaskStatusChange? = repository.startTask(taskId)
}
