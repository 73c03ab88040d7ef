/*
 * Loads all employees on Init, sorts them by last, first and middle name, and keeps them in
 * memory. It then posts a filtered list as UI state. Search events change a case-insensitive
 * full-name filter over that list, and selection sends the matching employee back as a route
 * result. A loading flag is posted before the fetch and cleared after it, whether the fetch
 * succeeds or fails. A failure is rethrown with a retry action that runs the whole load again.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.createTask.domain.CreateTaskInteractor
import ru.x5.mrm.createTask.domain.model.Employee
import ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.model.EmployeesRouteEvent
import ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.model.EmployeesUIEvent
import ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.model.EmployeesUIState

class EmployeesViewModel(
    stateManager: EmployeesStateManager,
    private val interactor: CreateTaskInteractor
) : BaseViewModel<EmployeesUIEvent, EmployeesUIState, EmployeesRouteEvent, EmployeesStateManager>(stateManager) {

    /**
     * A null or empty query shows every employee in filterEmployees.
     */
    private var searchQuery: String? = null
    /**
     * Holds the last sorted load. Filtering never changes it, so clearing the query brings back
     * the full list.
     */
    private val currentEmployees = mutableListOf<Employee>()

    override fun handleUIEvent(event: EmployeesUIEvent) {
        when (event) {
            is EmployeesUIEvent.Init -> handleInit()
            is EmployeesUIEvent.EmployeeSelected -> handleEmployeeSelected(event)
            is EmployeesUIEvent.Search -> handleSearch(event)
        }
    }

    private fun handleSearch(event: EmployeesUIEvent.Search) {
        // Checked before the new query is stored, because the check compares it with the previous
        // one. For example, with previous null and new "", no update is posted.
        val needForUpdate = isNeedForUpdateAfterSearch(event.searchQuery)
        searchQuery = event.searchQuery
        if (needForUpdate) {
            update(currentEmployees)
        }
    }

    // No update for a null query, an unchanged query, or an empty query when none was set before
    private fun isNeedForUpdateAfterSearch(newSearchQuery: String?): Boolean {
        return newSearchQuery != null && (searchQuery != null || newSearchQuery.isNotEmpty()) && newSearchQuery != searchQuery
    }


    private fun handleEmployeeSelected(event: EmployeesUIEvent.EmployeeSelected) {
        // The id must parse as an Int and match a loaded employee, or toInt or first throws.
        val chosenId = event.employeeId.toInt()
        val employee = currentEmployees.first { employee -> employee.id == chosenId }
        postRouteEvent(EmployeesRouteEvent.Result(employee))
    }

    private fun handleInit() {
        loadEmployees()
    }

    private fun loadEmployees() {
        launchWithError(onError = {
            throw it.addAction {
                // Retrying restarts the whole load, including the loading state.
                loadEmployees()
            }
        }) {
            val list = try {
                postUIState(stateManager.createLoadingState(true))
                interactor.getAllEmployees()
            } catch (error: Throwable) {
                // Clears the loading flag before rethrowing, so it does not stay on after a
                // failure.
                postUIState(stateManager.createLoadingState(false))
                throw error
            }
            postUIState(stateManager.createLoadingState(false))

            // Employees with the same last name are ordered by first name, then by middle name.
            val sorted = list.sortedWith(compareBy(
                Employee::lastName,
                Employee::firstName,
                Employee::middleName
            ))

            // Replaces rather than appends, so a repeated Init does not duplicate entries.
            currentEmployees.clear()
            currentEmployees.addAll(sorted)
            update(currentEmployees)
        }
    }

    private fun update(currentEmployees: List<Employee>) {
        val updatedList = filterEmployees(currentEmployees)
        postUIState(stateManager.update(updatedList))
    }

    private fun filterEmployees(employees: List<Employee>): List<Employee> {
        return employees.filter {
            // Matches the query as a substring of the string built by makeFullName, ignoring case.
            // For example, "smi" matches a name containing "Smith".
            searchQuery.isNullOrEmpty() || makeFullName(
                it.firstName,
                it.lastName,
                it.middleName
            ).contains(
                searchQuery.orEmpty(), true
            )
        }
    }

}
