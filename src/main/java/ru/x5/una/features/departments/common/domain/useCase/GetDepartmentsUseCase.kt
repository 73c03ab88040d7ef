/*
 * Exposes the department load as a callable object, so callers write getDepartments() and the
 * repository work runs off the caller's dispatcher.
 */
package ru.x5.una.features.departments.common.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.departments.common.domain.model.Department
import ru.x5.una.features.departments.common.domain.repository.DepartmentsRepository

class GetDepartmentsUseCase(private val departmentsRepository: DepartmentsRepository) {
    suspend operator fun invoke(): List<Department> {
        // Dispatchers.Default moves the load to a shared background pool; the repository's list is
        // returned unchanged.
        return withContext(Dispatchers.Default) {
            departmentsRepository.loadDepartments()
        }
    }
}
