/*
 * Runs the employee selector screen. Init loads employees through the interactor, marks the ones
 * whose ids were passed in as checked, and stores them in employeeItems, which Check, Search and
 * Apply then work on. Selection changes by mutating the stored items' isChecked flags in place,
 * and query holds the current search text. After each change, composeItems builds the visible list
 * for the state manager. Apply routes out the ids of all checked employees, including any the
 * current filter hides.
 */
package ru.x5.mrm.selectors.employee.ui

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.selectors.employee.domain.EmployeeSelectorInteractor
import ru.x5.mrm.selectors.employee.domain.model.Employee
import ru.x5.mrm.selectors.employee.ui.model.EmployeeSelectorRouteEvent
import ru.x5.mrm.selectors.employee.ui.model.EmployeeSelectorUIEvent
import ru.x5.mrm.selectors.employee.ui.model.EmployeeSelectorUIState
import ru.x5.mrm.selectors.employee.ui.model.SelectorItem

class EmployeeSelectorViewModel(
    stateManager: EmployeeSelectorStateManager,
    private val interactor: EmployeeSelectorInteractor,
) : BaseViewModel<
        EmployeeSelectorUIEvent,
        EmployeeSelectorUIState,
        EmployeeSelectorRouteEvent,
        EmployeeSelectorStateManager>(stateManager) {

    private var query: String? = null

    private var employeeItems: List<SelectorItem.Employee> = emptyList()

    override fun handleUIEvent(event: EmployeeSelectorUIEvent) {
        when (event) {
            is EmployeeSelectorUIEvent.Init -> handleInitEvent(event)
            is EmployeeSelectorUIEvent.Check -> handleCheckEvent(event)
            is EmployeeSelectorUIEvent.Search -> handleSearchEvent(event)
            is EmployeeSelectorUIEvent.Apply -> handleApplyEvent()
        }
    }

    private fun handleSearchEvent(event: EmployeeSelectorUIEvent.Search) {
        query = event.query
        postUIState(stateManager.updateItems(composeItems(employeeItems)))
    }

    private fun handleApplyEvent() {
        val checkedItemIds = employeeItems.mapNotNull { item ->
            item.id.takeIf { item.isChecked }
        }
        postRouteEvent(EmployeeSelectorRouteEvent.Apply(checkedItemIds))
    }

    private fun handleCheckEvent(event: EmployeeSelectorUIEvent.Check) {
        when (event.itemId) {
            // -1 is the id of the "all employees" item
            -1 -> {
                val isAllChecked = employeeItems.all { it.isChecked }
                employeeItems.forEach { it.isChecked = !isAllChecked }
            }
            else -> {
                // An id that is not in the list changes nothing, but the state is still posted
                // again.
                employeeItems.find { it.id == event.itemId }?.let { it.isChecked = !it.isChecked }
            }
        }
        postUIState(stateManager.updateItems(composeItems(employeeItems)))
    }

    private fun handleInitEvent(event: EmployeeSelectorUIEvent.Init) {
        launchWithError(
            block = {
                val items = try {
                    // Loading is turned off in finally, so the indicator clears even when
                    // getEmployees throws, and employeeItems is assigned only after a successful
                    // load.
                    postUIState(stateManager.createLoadingState(true))
                    val employees = interactor.getEmployees()
                    mapToEmployeeSelectorItems(employees, event.checkedItemIds)
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
                employeeItems = items
                postUIState(stateManager.initState(composeItems(items)))
            },
            onError = { throw it.addAction { handleInitEvent(event) } }
        )
    }

    private fun composeItems(items: List<SelectorItem.Employee>): List<SelectorItem> {
        // A null query shows every employee. The "all employees" row appears only when the
        // filtered list is as long as the full one. For example, 5 employees and a query matching
        // 2 give just those 2 rows. The row's checked flag always reflects the whole list, and an
        // empty list makes it checked.
        val searchResults = query?.let { filterItems(items, it) } ?: items
        val isItemsTheSame = searchResults.size == items.size
        val employees = SelectorItem.AllEmployees(
            isChecked = items.all { employee -> employee.isChecked }
        )
        return listOfNotNull(
            element = employees.takeIf { isItemsTheSame }
        ) + searchResults
    }

    private fun mapToEmployeeSelectorItems(
        departments: List<Employee>,
        checkedItemIds: List<Int>
    ): List<SelectorItem.Employee> {
        // An employee is checked when its id appears in checkedItemIds, and ids with no matching
        // employee are ignored.
        return departments.map {
            SelectorItem.Employee(
                id = it.id,
                isChecked = checkedItemIds.contains(it.id),
                fullName = makeLasNameWithInitials(
                    it.firstName,
                    it.lastName,
                    it.middleName
                ),
                photoUrl = it.photoUrl
            )
        }
    }

    private fun filterItems(
        items: List<SelectorItem.Employee>,
        query: String
    ): List<SelectorItem.Employee> {
        return items.filter {
            // Case-insensitive substring match on the name built by makeLasNameWithInitials, so
            // the query is compared with that formatted text and not with the raw name fields.
            it.fullName.toDefaultLowerCase().contains(query.toDefaultLowerCase())
        }
    }
}
