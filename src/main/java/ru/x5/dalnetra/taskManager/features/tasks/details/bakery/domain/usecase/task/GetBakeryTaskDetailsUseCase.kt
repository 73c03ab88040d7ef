/*
 * Loads a bakery task's details by id, then seeds the local fact session from that task's
 * positions before returning the task, so the session starts from the snapshot just fetched.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryFactSessionRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository

class GetBakeryTaskDetailsUseCase(
    private val bakeryTaskRepository: BakeryTaskRepository,
    private val bakeryFactSessionRepository: BakeryFactSessionRepository,
) {

    // Открытие задачи -> загрузка деталей -> инициализация локальной сессии фактов
    suspend operator fun invoke(taskId: String): BakeryTask {
        val task = bakeryTaskRepository.getTaskDetails(taskId)
        // Runs only after the load succeeds; if getTaskDetails throws, the session is not touched.
        bakeryFactSessionRepository.initializeFromTaskSnapshot(task.positions)
        return task
    }
}
