/*
 * Builds a live list of departments with their employees by joining the department filter flow
 * with a repository query, mapping each emitted entity and tagging the result with whether a
 * non-default filter is in force.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import ru.x5.mrm.filterDialog.domain.FilterProvider
import ru.x5.mrm.filterDialog.domain.model.FilterType
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.data.DepartmentWithEmployeesRepository

class DepartmentWithEmployeesInteractor(
    private val repository: DepartmentWithEmployeesRepository,
    private val filterProvider: FilterProvider
) {

    /**
     * The query is fixed for the returned flow's lifetime, so searching for new text needs a new
     * call; only filter changes restart the repository query.
     */
    suspend fun subscribeOnDepartments(query: String): Flow<DepartmentsWithFilter> {
        // The departments' flow never ends, so each new filter replaces the previous query.
        return filterProvider.getFilterParams(FilterType.DEPARTMENTS).flatMapLatest { wrapper ->
            repository.getDepartmentWithEmployees(query, wrapper.params.items)
                .map(EntityToDepartmentWithEmployeesMapper::invoke)
                .map {
                    // The flag is true only when the current filter wrapper is not the default
                    // one.
                    DepartmentsWithFilter(!wrapper.isDefault, it)
                }
        }
    }

}
