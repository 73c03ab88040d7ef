/*
 * Loads a task by store and task id by passing both straight to the repository. It returns the
 * repository's result and lets any failure reach the caller unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.TopTaskRepository

class FetchTopTaskUseCase(private val topTaskRepository: TopTaskRepository) {
    suspend operator fun invoke(sapId: String, taskId: String): TopTask =
        topTaskRepository.fetchTopTask(sapId, taskId)
}
