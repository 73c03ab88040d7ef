/*
 * Loads the details of one position in a task by passing both ids unchanged to
 * BakeryTaskRepository.getPositionDetails; any failure comes from that call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository

class GetBakeryPositionDetailsUseCase(
    private val repository: BakeryTaskRepository
) {
    suspend operator fun invoke(
        taskId: String,
        positionId: String
    ): BakeryPositionDetails {
        return repository.getPositionDetails(
            taskId = taskId,
            positionId = positionId
        )
    }
}
