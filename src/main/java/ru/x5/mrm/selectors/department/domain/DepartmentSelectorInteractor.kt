/*
 * Gives callers the department list by delegating straight to the repository, with no filtering or
 * caching added.
 */
package ru.x5.mrm.selectors.department.domain

import ru.x5.mrm.selectors.department.data.DepartmentSelectorRepository
import ru.x5.mrm.selectors.department.domain.model.Department

class DepartmentSelectorInteractor(
    private val repository: DepartmentSelectorRepository
) {
    suspend fun getDepartments(): List<Department> = repository.getDepartments()
}
