/*
 * Drives the employee selector screen by holding the selected ids, the search query and the last
 * filtered groups, and turning UI events into state updates and route events. Init seeds the
 * selection and starts a single collection. It combines the interactor's grouped employees with
 * the query, filters by full name and posts state. Query changes re-run the filter through that
 * flow, while check changes edit the set and repost from the cached groups. Complete hands the
 * current selection out in a Close route event.
 */
package ru.x5.mrm.employee.ui.selector

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.employee.domain.EmployeeInteractor
import ru.x5.mrm.employee.domain.model.DepartmentWithEmployee
import ru.x5.mrm.employee.ui.selector.model.EmployeeSelectorRouteEvent
import ru.x5.mrm.employee.ui.selector.model.EmployeeSelectorUIEvent
import ru.x5.mrm.employee.ui.selector.model.EmployeeSelectorUIState

internal class EmployeeSelectorViewModel :
    BaseScreenViewModel<
            EmployeeSelectorUIEvent,
            EmployeeSelectorUIState,
            EmployeeSelectorRouteEvent,
            EmployeeSelectorStateManager
            >("EMPLOYEE_SELECTOR") {

    private val interactor: EmployeeInteractor by scope.inject()

    // Last filtered groups, cached so a check change can repost state without waiting for a new
    // emission.
    private var departmentsWithEmployees: List<DepartmentWithEmployee> = emptyList()
    private val selectedEmployeeIds: MutableSet<Int> = mutableSetOf()
    // Starts empty, which matches every name because contains("") is true; each new value
    // re-triggers the combine below.
    private val searchQueryState = MutableStateFlow(value = "")
    private var employeesJob: Job? = null

    override fun initStateManager(): EmployeeSelectorStateManager = scope.get()

    override fun handleUIEvent(event: EmployeeSelectorUIEvent) {
        when (event) {
            is EmployeeSelectorUIEvent.BackClick -> postRouteEvent(EmployeeSelectorRouteEvent.Back)
            is EmployeeSelectorUIEvent.CompleteClick -> postRouteEvent(EmployeeSelectorRouteEvent.Close(selectedEmployeeIds = selectedEmployeeIds))
            is EmployeeSelectorUIEvent.EmployeeCheckChange -> onEmployeeCheckChange(event = event)
            is EmployeeSelectorUIEvent.Init -> onInit(event = event)
            is EmployeeSelectorUIEvent.SearchQueryChange -> onSearchQueryChange(event = event)
        }
    }

    private fun onInit(event: EmployeeSelectorUIEvent.Init) {
        selectedEmployeeIds.clear()
        selectedEmployeeIds.addAll(event.selectedEmployeeIds)

        // Cancelling the previous job stops a repeated Init from leaving two collectors that both
        // post state.
        employeesJob?.cancel()
        employeesJob = launch {
            interactor.getEmployeesGroupedByDepartmentsFlow()
                .combine(searchQueryState) { departmentsWithEmployees, searchQuery ->
                    departmentsWithEmployees.filterEmployees(searchQuery)
                }
                .collect { filteredDepartmentWithEmployees ->
                    departmentsWithEmployees = filteredDepartmentWithEmployees
                    postUiState(stateManager.update(departmentsWithEmployees, selectedEmployeeIds))
                }
        }
    }

    // Keeps employees whose full name contains the query, ignoring case, then drops departments
    // left empty. For example, query "iv" keeps "Ivanov", and a department with no match
    // disappears.
    private fun List<DepartmentWithEmployee>.filterEmployees(searchQuery: String): List<DepartmentWithEmployee> {
        return map { departmentWithEmployee ->
            val filteredEmployees = departmentWithEmployee.employees.filter { employee ->
                employee.fullName.contains(searchQuery, ignoreCase = true)
            }
            departmentWithEmployee.copy(employees = filteredEmployees)
        }.filterNot { departmentWithEmployee ->
            departmentWithEmployee.employees.isEmpty()
        }
    }

    private fun onSearchQueryChange(event: EmployeeSelectorUIEvent.SearchQueryChange) {
        searchQueryState.value = event.searchQuery
    }

    private fun onEmployeeCheckChange(event: EmployeeSelectorUIEvent.EmployeeCheckChange) {
        if (event.isChecked) {
            selectedEmployeeIds.add(event.employeeId)
        } else {
            selectedEmployeeIds.remove(event.employeeId)
        }
        // Reuses the cached, already filtered groups, so the current search stays applied after a
        // check change.
        postUiState(stateManager.update(departmentsWithEmployees, selectedEmployeeIds))
    }
}
