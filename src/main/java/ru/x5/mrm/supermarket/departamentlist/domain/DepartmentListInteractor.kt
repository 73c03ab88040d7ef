/*
 * Turns the repository's department stream into a flow of domain departments.
 */
package ru.x5.mrm.supermarket.departamentlist.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.supermarket.departamentlist.data.DepartmentsRepository

class DepartmentListInteractor(
    private val repository: DepartmentsRepository
) {

    fun getDepartments() : Flow<List<Department>> {
        // Mapping runs on each emission, so every repository update yields a freshly converted
        // list.
        return repository.subscribeOnDepartments().map { EntityToDepartmentMapper.invoke(it) }
    }
}
