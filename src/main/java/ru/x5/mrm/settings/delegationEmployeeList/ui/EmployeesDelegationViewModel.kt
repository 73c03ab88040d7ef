/*
 * Shows employees from the interactor so the user can check one, filter the list by text and
 * finish with the chosen person. Load fetches the list, keeps a mutable copy and remembers the
 * preselected id; CheckEmployee changes the isCheck flags on that copy; Search filters it. All
 * three post new states built by the state manager. Save turns the checked employee into a Finish
 * route event, so Load has to succeed before CheckEmployee and Save can find anyone.
 */
package ru.x5.mrm.settings.delegationEmployeeList.ui

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.model.DelegationToEmployee
import ru.x5.mrm.settings.delegationEmployeeList.domain.Employee
import ru.x5.mrm.settings.delegationEmployeeList.domain.EmployeesDelegationInteractor
import ru.x5.mrm.settings.delegationEmployeeList.ui.model.EmployeesDelegationRouteEvent
import ru.x5.mrm.settings.delegationEmployeeList.ui.model.EmployeesDelegationUIEvent
import ru.x5.mrm.settings.delegationEmployeeList.ui.model.EmployeesDelegationUIState

class EmployeesDelegationViewModel(
    stateManager: EmployeesDelegationStateManager,
    private val employeesInteractor: EmployeesDelegationInteractor
) : BaseViewModel<
        EmployeesDelegationUIEvent,
        EmployeesDelegationUIState,
        EmployeesDelegationRouteEvent,
        EmployeesDelegationStateManager>(stateManager) {

    /**
     * Both ids are set to the id passed to Load, and the Save button is enabled only while they
     * differ.
     */
    private var currentCheckedEmployeeId: Int? = null // исходный проверенный сотрудник
    private var updatedCheckedEmployeeId: Int? = null // выбранный сотрудник юзером
    /**
     * The whole list is replaced on each successful load, while updateEmployeeId changes the
     * isCheck flags of its elements in place.
     */
    private var currentEmployees: MutableList<Employee> = mutableListOf() // текущий список сотрудников

    override fun handleUIEvent(event: EmployeesDelegationUIEvent) {
        when (event) {
            is EmployeesDelegationUIEvent.Load -> loadEmployeeList(event.selectedEmployeeId)
            is EmployeesDelegationUIEvent.Search -> handleSearchEvent(event.searchQuery)
            is EmployeesDelegationUIEvent.Save -> handleSaveEvent()
            is EmployeesDelegationUIEvent.CheckEmployee -> updateEmployeeId(event.employeeId)
        }
    }

    private fun loadEmployeeList(selectedEmployeeId: Int?) {
        // on failure the error carries a retry action that reloads the list
        launchWithError(
            { throw it.addAction { loadEmployeeList(selectedEmployeeId) } }
        ) {
            // The loading flag is cleared on both the failure and the success path, so the spinner
            // never stays on when the fetch throws.
            val employees = try {
                postUIState(stateManager.createLoadingState(true))
                employeesInteractor.getEmployees(selectedEmployeeId)
            } catch (exception: Throwable) {
                postUIState(stateManager.createLoadingState(false))
                throw exception
            }
            postUIState(stateManager.createLoadingState(false))
            // The ids and the list are assigned only after a successful fetch, so a failed reload
            // leaves the earlier selection and list untouched.
            currentCheckedEmployeeId = selectedEmployeeId
            updatedCheckedEmployeeId = selectedEmployeeId
            currentEmployees = employees.toMutableList()
            postUIState(stateManager.createEmployeeList(employees))
        }
    }

    private fun updateEmployeeId(employeeId: Int) {
        updatedCheckedEmployeeId = employeeId
        // Every flag is cleared before the matching id is flagged, so at most one employee stays
        // checked unless ids repeat; an id that is not in the list leaves none checked.
        currentEmployees.forEach { employee ->
            if (employee.isCheck) employee.isCheck = false
            if (employee.id == employeeId) employee.isCheck = true
        }
        // The stored search query is applied again so that the list stays filtered after the check
        // changes.
        val filteredEmployees = getFilteredEmployeesList(stateManager.state.searchQuery, currentEmployees)
        postUIState(
            stateManager.updateCheckedEmployee(
                filteredEmployees, isEnableSaveButton = isEnableSaveButton()
            )
        )
    }

    private fun handleSaveEvent() {
        // Nothing is posted while no employee has been chosen, for example after Load with a null
        // id and no CheckEmployee.
        updatedCheckedEmployeeId?.let {
            val employee = currentEmployees.first { employee -> employee.id == it }
            postRouteEvent(
                EmployeesDelegationRouteEvent.Finish(
                    DelegationToEmployee(
                        employee.id,
                        employee.shortName,
                        employee.position,
                        employee.photoUrl
                    )
                )
            )
        }
    }

    private fun handleSearchEvent(searchQuery: String?) {
        if (searchQuery == null) return
        val oldSearchQuery = stateManager.state.searchQuery
        // An empty query is ignored until some search has been stored. After that an empty query
        // shows the whole list, because every string contains "".
        if (oldSearchQuery == null && searchQuery.isEmpty()) return
        postUIState(
            stateManager.searchEmployees(
                searchQuery,
                getFilteredEmployeesList(searchQuery, currentEmployees)
            )
        )
    }

    /**
     * Loaded with id 5, checking 7 gives true, and checking 5 again gives false.
     */
    private fun isEnableSaveButton(): Boolean = updatedCheckedEmployeeId != currentCheckedEmployeeId

    /**
     * A null query returns the list unfiltered. Otherwise an employee matches on a
     * case-insensitive substring of position or fullName, so "lead" matches the position "Team
     * Lead".
     */
    private fun getFilteredEmployeesList(searchQuery: String?, employees: MutableList<Employee>) =
        searchQuery?.run {
            employees.filter { it.position.contains(this, ignoreCase = true) || it.fullName.contains(this, ignoreCase = true) }
        } ?: employees
}
