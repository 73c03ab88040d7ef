/*
 * Turns a search text and a filter list into a raw SQLite query, then returns the DAO's flow of
 * departments with their employees for that query.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.entities.DepartmentWithEmployeesEntity
import ru.x5.mrm.filterDialog.domain.model.FilterItem

class DepartmentWithEmployeesRepository(
    private val departmentDao: DepartmentDao
) {
    fun getDepartmentWithEmployees(
        searchQuery: String,
        filters: List<FilterItem>
    ): Flow<List<DepartmentWithEmployeesEntity>>{
        // A new query object is built on each call, because create() appends to that object's own
        // state.
        val query = DepartmentsWithFilterRawQuery(searchQuery, filters).create()

        return departmentDao
            .getDepartmentsWithEmployeesByQueryFlow(query)
    }
}
