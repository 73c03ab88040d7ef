/*
 * Gives the detail screen its department loading and category-update operations, both delegated to
 * the repository.
 */
package ru.x5.mrm.supermarket.detail.domain

import ru.x5.mrm.supermarket.detail.data.DepartmentDetailRepository

class UpdateDepartmentsInteractor(
    private val repository: DepartmentDetailRepository
) {

    suspend fun updateDepartment(id: Int, categories: IntArray) {
        repository.updateDepartment(id, categories)
    }

    suspend fun getDepartment(id: Int): DepartmentDetails {
        // The department and all categories are fetched one after the other, then merged by the
        // mapper.
        val department = repository.getDepartmentById(id)
        val categories = repository.getCategories()
        return EntityToDepartmentDetailsMapper(id, department, categories)
    }
}
