/*
 * Changes a task's state through the repository and forwards the optional isForce flag as given,
 * so null is passed when the caller omits it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository.OldPriceRepository

@Deprecated("")
class UpdateTaskStateUseCase(
    private val oldPriceRepository: OldPriceRepository,
) {

    suspend operator fun invoke(taskId: String, newState: TaskState, isForce: Boolean? = null) {
        oldPriceRepository.updateState(taskId, newState, isForce)
    }

}
