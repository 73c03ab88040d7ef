/*
 * Asks the repository to create a print request for the task, then passes the returned correlation
 * id to the shared status-polling use case.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

internal class PrintBakeryTaskUseCase(
    private val repository: BakeryTaskRepository,
    private val pollStatusUseCase: PollStatusUseCase
) {

    // Печать задачи: создаем запрос на печать, последующий polling - общий
    suspend operator fun invoke(taskId: String) {
        val correlationId = repository.printTask(taskId)
        pollStatusUseCase(correlationId)
    }
}
