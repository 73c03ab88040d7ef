/*
 * Drives an employee picker: Init reads preselected ids, department ids and two choice flags from
 * a bundle, loads all employees through the interactor, marks the preselected ones and sorts them
 * by last, first and middle name. A copy of that list is kept as a baseline, while the working
 * list has its isSelected flags changed in place by selection events. Selection, search and filter
 * events each end in update, which posts a state built from the visible subset and whether Save is
 * allowed. Save posts the ids of the selected employees as the route result.
 */
package ru.x5.mrm.createTask.ui.employee

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.isEqualLists
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.createTask.domain.CreateTaskInteractor
import ru.x5.mrm.createTask.domain.model.Employee
import ru.x5.mrm.createTask.ui.employee.model.EmployeeSelectionRouteEvent
import ru.x5.mrm.createTask.ui.employee.model.EmployeeSelectionUIEvent
import ru.x5.mrm.createTask.ui.employee.model.EmployeeSelectionUIState
import ru.x5.mrm.createTask.ui.employee.model.EmployeesFilter
import ru.x5.mrm.createTask.ui.employee.model.EmployeesFilterMapper
import ru.x5.mrm.createTask.ui.employee.model.FilterItemsMapper

class EmployeeSelectionViewModel(
    stateManager: EmployeeSelectionStateManager,
    private val interactor: CreateTaskInteractor
) : BaseViewModel<EmployeeSelectionUIEvent, EmployeeSelectionUIState, EmployeeSelectionRouteEvent, EmployeeSelectionStateManager>(
stateManager
) {
    /**
     * Baseline holding separate copies of each loaded employee; Save stays disabled while the
     * working list equals it.
     */
    private val originalEmployees = mutableListOf<Employee>()
    /**
     * Working list mutated in place; search and filters never remove entries from it, they only
     * narrow what update shows.
     */
    private val currentEmployees = mutableListOf<Employee>()
    private var isMultiChoice: Boolean = false
    private var isRequiredChoice: Boolean = false
    /**
     * Null means no query has been applied yet, which isNeedForUpdateAfterSearch treats
     * differently from an empty string.
     */
    private var searchQuery: String? = null
    private var departmentsIds: List<Int> = listOf()
    private var employeesFilter: EmployeesFilter = EmployeesFilter()

    override fun handleUIEvent(event: EmployeeSelectionUIEvent) = when (event) {
        is EmployeeSelectionUIEvent.Save -> handleSave()
        is EmployeeSelectionUIEvent.Init -> handleInit(event)
        is EmployeeSelectionUIEvent.EmployeeSelected -> handleEmployeeSelected(event)
        is EmployeeSelectionUIEvent.FilterClick -> postRouteEvent(
            EmployeeSelectionRouteEvent.OpenFilter(
                FilterItemsMapper(
                    employeesFilter
                )
            )
        )
        is EmployeeSelectionUIEvent.FilterUpdated -> handleFilterSelected(event)
        is EmployeeSelectionUIEvent.Search -> handleSearch(event)
    }

    private fun handleFilterSelected(event: EmployeeSelectionUIEvent.FilterUpdated) {
        employeesFilter = EmployeesFilterMapper(event.employeesFilter)
        update()
    }

    private fun handleSearch(event: EmployeeSelectionUIEvent.Search) {
        // The query reaches the state even when no re-filtering follows.
        stateManager.saveSearchQueryToState(event.searchQuery)
        // Evaluated before searchQuery is overwritten, because it compares against the previous
        // query: null then "" gives false, "iv" then "iv" gives false, "iv" then "" gives true so
        // the list is shown unfiltered again.
        val isNeedForUpdate = isNeedForUpdateAfterSearch(event.searchQuery)
        searchQuery = event.searchQuery
        if (isNeedForUpdate) update()
    }

    private fun isNeedForUpdateAfterSearch(newSearchQuery: String?): Boolean {
        return when {
            newSearchQuery == null -> false
            searchQuery == null && newSearchQuery.isEmpty() -> false
            newSearchQuery == searchQuery -> false
            else -> true
        }
    }

    private fun handleEmployeeSelected(event: EmployeeSelectionUIEvent.EmployeeSelected) {
        // Looked up before any flags are cleared, so the object is found either way.
        val employee = currentEmployees.firstOrNull { it.id == event.employeeId }
        // In single-choice mode every selection is cleared first, leaving at most the tapped
        // employee selected.
        if (!isMultiChoice) currentEmployees.forEach { it.isSelected = false }

        if (employee != null) {
            val isNothingSelected = currentEmployees.none { it.isSelected }
            when {
                // Example in single required mode: unchecking the only selected employee clears
                // all flags on the line above, so nothing is selected and the employee is set back
                // to selected regardless of isChecked.
                isNothingSelected && isRequiredChoice -> employee.isSelected = true
                else -> employee.isSelected = event.isChecked
            }
        }
        // Runs even when the id matched no employee, re-posting the current state.
        update()
    }

    private fun handleInit(event: EmployeeSelectionUIEvent.Init) {
        // With a null bundle nothing is loaded and no state is posted; missing keys fall back to
        // empty arrays and false flags.
        event.bundle?.also {
            val selectedEmployees =
                it.getIntArray("selected_employees") ?: intArrayOf()
            departmentsIds =
                it.getIntArray("departments_ids")?.toList() ?: listOf()
            isMultiChoice = it.getBoolean("is_multi_choice")
            isRequiredChoice = it.getBoolean("is_required_choice")
            loadEmployees(selectedEmployees)
        }
    }

    private fun handleSave() {
        val result = currentEmployees.filter { it.isSelected }.map { it.id }
        postRouteEvent(EmployeeSelectionRouteEvent.Result(result))
    }

    private fun loadEmployees(selectedEmployees: IntArray) {
        launchWithError({
            // Attach a retry action to the error
            throw it.addAction {
                this@EmployeeSelectionViewModel.loadEmployees(selectedEmployees)
            }
        }) {
            // The finally turns the loading indicator off whether getAllEmployees returns or
            // throws.
            val data = try {
                postUIState(stateManager.createLoadingState(true))
                interactor.getAllEmployees()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // Reached only after a successful load.
            init(data, selectedEmployees)
        }
    }

    private fun init(employees: List<Employee>, selectedEmployeesIds: IntArray) {
        // Flags are set on the loaded objects themselves; the sorted list below holds these same
        // instances.
        employees.forEach {
            it.isSelected = selectedEmployeesIds.contains(it.id)
        }
        employees.sortedWith(
            compareBy(
                { it.lastName },
                { it.firstName },
                { it.middleName })
        ).also {
            originalEmployees.clear()
            // Copies keep later selection toggles on currentEmployees from changing the baseline.
            originalEmployees.addAll(it.map { employee -> employee.copy() })

            currentEmployees.clear()
            currentEmployees.addAll(it)

            update()
        }

    }

    private fun update() {
        val filteredEmployees = filterEmployees()
        // departmentsIds is passed through to the state manager; the filtering here does not use
        // it.
        postUIState(stateManager.update(filteredEmployees, departmentsIds, isMultiChoice, isSaveEnabled()))
    }

    private fun isSaveEnabled(): Boolean {
        return if (isRequiredChoice) {
            // With a required choice, saving also needs at least one selected employee.
            currentEmployees.any { it.isSelected } && !isEqualLists(currentEmployees, originalEmployees)
        } else {
            !isEqualLists(currentEmployees, originalEmployees)
        }
    }

    private fun filterEmployees(): List<Employee> {
        return currentEmployees.filter { employee ->
            var search = true
            var filter = true

            // A null or empty query matches every employee.
            if (searchQuery.isNullOrEmpty().not()) {
                val filterSearch = searchQuery ?: ""
                // Matches a case-insensitive substring of the combined full name, so a query can
                // span first and last name as makeFullName joins them.
                search = makeFullName(employee.firstName, employee.lastName, employee.middleName)
                    .contains(filterSearch, ignoreCase = true)
            }

            // Enabled flags are combined with OR: with inShift and nightShift on, an INACTIVE
            // employee in department 16 still passes.
            if (!employeesFilter.isAll()) {
                val shiftInFilter = employeesFilter.inShift
                        && employee.shiftType == EmployeeShiftType.ACTIVE
                val shiftNotInFilter = employeesFilter.notInShift
                        && employee.shiftType == EmployeeShiftType.INACTIVE
                val shiftNoFilter = employeesFilter.noShift
                        && employee.shiftType in arrayOf(
                    EmployeeShiftType.UNKNOWN,
                    EmployeeShiftType.EXPECTED
                )
                // Department with id 16 marks night shift employees
                val departmentNightFilter =
                    employeesFilter.nightShift && employee.departments.any { department ->
                        department.id == 16
                    }

                val departmentWithoutFilter =
                    employeesFilter.withoutDepartment && employee.departments.isEmpty()

                filter = shiftInFilter
                        || shiftNotInFilter
                        || shiftNoFilter
                        || departmentNightFilter
                        || departmentWithoutFilter
            }

            // Selected employees are always kept visible regardless of search and filter; && binds
            // tighter than ||, so others need both checks to pass.
            employee.isSelected || search && filter
        }
    }
}
