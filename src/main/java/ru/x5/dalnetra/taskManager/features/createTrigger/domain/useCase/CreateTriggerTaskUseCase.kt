/*
 * Passes a trigger-task request from the presentation side to the repository, changing only the
 * role's type.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.domain.useCase

import ru.x5.dalnetra.taskManager.features.createTrigger.domain.repository.CreateTriggerRepository

internal class CreateTriggerTaskUseCase(
    private val createTriggerRepository: CreateTriggerRepository,
) {
    /**
     * Converting Int to Long never loses value, so any role id passes through exactly; for
     * example, 42 becomes 42L.
     */
    suspend operator fun invoke(
        sapCode: String,
        nameTask: String,
        priority: String,
        roleEmployee: Int,
        timeComplete: Long,
        description: String,
    ) = createTriggerRepository.createTriggerTask(
        sapCode,
        nameTask,
        priority,
        roleEmployee.toLong(),
        timeComplete,
        description,
    )
}
