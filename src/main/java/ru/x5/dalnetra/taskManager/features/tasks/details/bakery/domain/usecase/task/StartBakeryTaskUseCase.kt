/*
 * Starts execution of a bakery task by passing its id straight to the repository, with no checks
 * of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository

class StartBakeryTaskUseCase(
    private val repository: BakeryTaskRepository,
) {

    // Запуск выполнения задачи
    suspend operator fun invoke(taskId: String) {
        repository.startTask(taskId)
    }
}
