/*
 * Assigns an employee, given by an integer id, as executor of a task by delegating straight to the
 * repository.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository.OldPriceRepository

@Deprecated("")
class UpdateExecutorUseCase(
    private val oldPriceRepository: OldPriceRepository,
) {

    suspend operator fun invoke(taskId: String, employeeId: Int) {
        oldPriceRepository.updateExecutor(taskId, employeeId)
    }

}
