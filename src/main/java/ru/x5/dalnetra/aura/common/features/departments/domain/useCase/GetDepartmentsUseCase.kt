/*
 * Runs the repository's department fetch on Dispatchers.Default instead of the caller's dispatcher
 * and returns the list exactly as the repository produced it. Any exception from the fetch reaches
 * the caller.
 */
package ru.x5.dalnetra.aura.common.features.departments.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.departments.domain.repository.DepartmentsRepository

@Deprecated("")
class GetDepartmentsUseCase(
	private val departmentsRepository: DepartmentsRepository,
) {

	suspend operator fun invoke(): List<Department> {
		// withContext suspends the caller until the fetch finishes, and cancelling the caller also
		// cancels the fetch.
		return withContext(Dispatchers.Default) {
			departmentsRepository.fetchDepartments()
		}
	}
}
