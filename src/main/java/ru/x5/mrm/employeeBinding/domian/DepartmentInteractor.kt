/*
 * Looks up one department by id and returns only its name, or null when the repository returns
 * none.
 */
package ru.x5.mrm.employeeBinding.domian

import ru.x5.mrm.employeeBinding.data.DepartmentRepository

class DepartmentInteractor(
    private val repository: DepartmentRepository
) {
    suspend fun getDepartmentTitle(departmentId: Int): String? {
        return repository.getDepartment(departmentId)?.name
    }
}
