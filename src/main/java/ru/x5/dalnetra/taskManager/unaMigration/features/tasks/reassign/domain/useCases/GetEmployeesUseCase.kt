/*
 * Exposes the repository's employee lookup as a use case that callers invoke like a function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.repository.ReassignRepository

@Deprecated("")
class GetEmployeesUseCase(
    private val reassignRepository: ReassignRepository,
) {

    /**
     * Returns the repository result unchanged.
     */
    suspend operator fun invoke(id: String) = reassignRepository.getEmployees(id)
}
