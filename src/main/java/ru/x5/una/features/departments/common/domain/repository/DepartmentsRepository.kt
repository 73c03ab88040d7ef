/*
 * Suspending source of the department list, called by GetDepartmentsUseCase.
 */
package ru.x5.una.features.departments.common.domain.repository

import ru.x5.una.features.departments.common.domain.model.Department

interface DepartmentsRepository {
    suspend fun loadDepartments(): List<Department>
}
