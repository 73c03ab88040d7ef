/*
 * Sends a new stack state for one item of a task to the repository, converting the enum to its
 * code string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskUpdateItemStatuses
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemStackState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.repository.ExpirationDateRepository

@Deprecated("")
class UpdateProductStateUseCase constructor(private val repository: ExpirationDateRepository) {

    /**
     * productId is passed on to the repository as its itemId argument.
     */
    suspend operator fun invoke(taskId: String, productId: String, taskItemStackState: TaskItemStackState?){
        // A null state falls back to NORM, so the request carries "normal". MARKDOWN sends
        // "markdown" and WRITE_OFF sends "write_off".
        repository.updateItemStatuses(taskId, productId, ExpirationDateTaskUpdateItemStatuses(taskItemStackState?.code ?:TaskItemStackState.NORM.code))
    }
}
