package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.taskStatus

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.TopTaskRepository

class SetTaskStatusUseCase(
    private val topTaskRepository: TopTaskRepository
) {
    /**
     * The ids and state are forwarded as given, and the repository's result is returned unchanged.
     */
    suspend operator fun invoke(
        sapId: String,
        taskId: String,
        taskState: TaskState
    ) = topTaskRepository.setTaskState(
        sapId = sapId,
        taskId = taskId,
        taskState = taskState
    )
}
