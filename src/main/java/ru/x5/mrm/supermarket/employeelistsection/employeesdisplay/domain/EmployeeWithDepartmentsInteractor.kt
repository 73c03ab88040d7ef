/*
 * Turns the repository's stream of employees with departments into filtered, name-searched lists
 * for display, and passes activation and shift edits straight through to the repository. Each
 * repository emission is mapped to domain objects and then combined with the latest employee
 * filter settings. Checked filter items become predicates, and an employee passes if any one of
 * them matches. The fixed search query then narrows the result by name, and the emitted value also
 * records whether the filter differs from its default.
 */
package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftResult
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.filterDialog.domain.FilterProvider
import ru.x5.mrm.filterDialog.domain.model.FilterItemType
import ru.x5.mrm.filterDialog.domain.model.FilterType
import ru.x5.mrm.filterDialog.domain.model.FilterWrapper
import ru.x5.mrm.supermarket.employeelistsection.data.EmployeesRepository

class EmployeeWithDepartmentsInteractor(
    private val repository: EmployeesRepository,
    private val filterProvider: FilterProvider
) {

    suspend fun activateEmployee(employeeId: Int) {
        repository.activateEmployee(employeeId)
    }

    suspend fun updateEmployeeShift(editShiftResult: EditShiftResult) {
        repository.updateEmployeeShift(editShiftResult)
    }

    /**
     * The query is fixed for the life of the subscription, so a new query needs a new
     * subscription. Results are recomputed whenever either the employee list or the filter
     * settings emit.
     */
    fun subscribeOnEmployees(query: String): Flow<EmployeeListWithFilter> {
        return repository.subscribeOnEmployeeWithDepartments()
            .map {
                EntityToEmployeeWithDepartmentsMapper.invoke(it)
            }
            // The filter's flow never ends, so each new employee list replaces the previous one's.
            .flatMapLatest { employeeList ->
                filterProvider.getFilterParams(FilterType.EMPLOYEES)
                    .map { filterWrapper ->
                        val filteredList = getFilteredList(filterWrapper, employeeList)
                        val searchedList = getSearchedList(query, filteredList)
                        // The first argument is true when the filter is not in its default state.
                        EmployeeListWithFilter(
                            !filterWrapper.isDefault,
                            searchedList
                        )
                    }
            }
    }

    /**
     * Case-insensitive substring match on the full name; an empty query keeps every employee.
     */
    private fun getSearchedList(query: String, employees: List<EmployeeWithDepartments>) =
        employees.filter { it.employee.fullName.contains(query, true) }

    private fun getFilteredList(
        filter: FilterWrapper,
        employees: List<EmployeeWithDepartments>
    ): List<EmployeeWithDepartments> {

        var filteredList: List<EmployeeWithDepartments> = emptyList()
        val predicateList: MutableList<(EmployeeWithDepartments) -> Boolean> = mutableListOf()

        // Only checked items count; item types not handled below fall to the else branch and add
        // no predicate.
        filter.params.items
            .filter { it.isCheck }
            .forEach { filterItem ->
                when (FilterItemType.of(filterItem.itemId)) {
                    // A checked ALL returns the whole list at once and ignores any other checked
                    // items, whatever their order.
                    FilterItemType.ALL -> {
                        filteredList = employees
                        return filteredList
                    }

                    FilterItemType.IN_SHIFT -> predicateList.add {
                        it.employee.shiftType == EmployeeShiftType.ACTIVE
                    }
                    FilterItemType.NOT_IN_SHIFT -> predicateList.add {
                        it.employee.shiftType == EmployeeShiftType.INACTIVE
                    }
                    FilterItemType.NO_SHIFT -> predicateList.add {
                        it.employee.shiftType == EmployeeShiftType.EXPECTED ||
                                it.employee.shiftType == EmployeeShiftType.UNKNOWN
                    }
                    // Night shift employees are those assigned to department 16
                    FilterItemType.NIGHT_SHIFT -> predicateList.add {
                        it.departments.map { department -> department.id }.contains(16)
                    }
                    FilterItemType.WITHOUT_DEPARTMENT -> predicateList.add {
                        it.departments.isEmpty()
                    }
                    else -> {}
                }
            }

    // If no predicate was added, isRequired returns false for everyone and the result is empty.
    // For example, with IN_SHIFT and WITHOUT_DEPARTMENT checked, both an ACTIVE employee with
    // departments and an INACTIVE one with none are kept.
    filteredList = employees.filter { isRequired(it, predicateList) }

        return filteredList
    }

    private fun isRequired(
        employee: EmployeeWithDepartments,
        predicateList: List<(EmployeeWithDepartments) -> Boolean>
    ): Boolean {

        var isRequired = false
        // Stops at the first predicate that matches, so the result is a logical OR over the list.
        for (predicate in predicateList) {
            isRequired = predicate.invoke(employee)
            if (isRequired) break
        }

        return isRequired
    }

}
