/*
 * Drives the department picker by loading departments, tracking their checked flags, filtering
 * them by a search query and reporting the chosen ids. departmentItems is the full list and the
 * only place where checked state lives, while query only narrows what is shown. Every event that
 * changes either of them rebuilds the rows through composeItems and hands them to the state
 * manager. Init has to run first, because the other events work on departmentItems, which stays
 * empty until loading finishes.
 */
package ru.x5.mrm.selectors.department.ui

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.selectors.department.domain.DepartmentSelectorInteractor
import ru.x5.mrm.selectors.department.domain.model.Department
import ru.x5.mrm.selectors.department.ui.model.DepartmentSelectorRouteEvent
import ru.x5.mrm.selectors.department.ui.model.DepartmentSelectorUIEvent
import ru.x5.mrm.selectors.department.ui.model.DepartmentSelectorUIState
import ru.x5.mrm.selectors.department.ui.model.SelectorItem

class DepartmentSelectorViewModel(
    stateManager: DepartmentSelectorStateManager,
    private val interactor: DepartmentSelectorInteractor,
) : BaseViewModel<
        DepartmentSelectorUIEvent,
        DepartmentSelectorUIState,
        DepartmentSelectorRouteEvent,
        DepartmentSelectorStateManager
        >(stateManager) {

    // Stays null until the first Search event, and null means no filtering.
    private var query: String? = null
    private var departmentItems: List<SelectorItem.Department> = listOf()

    override fun handleUIEvent(event: DepartmentSelectorUIEvent) {
        when (event) {
            is DepartmentSelectorUIEvent.Init -> handleInitEvent(event)
            is DepartmentSelectorUIEvent.Check -> handleCheckEvent(event)
            is DepartmentSelectorUIEvent.Search -> handleSearchEvent(event)
            is DepartmentSelectorUIEvent.Apply -> handleApplyEvent()
        }
    }

    private fun handleSearchEvent(event: DepartmentSelectorUIEvent.Search) {
        query = event.query
        postUIState(stateManager.updateItems(composeItems(departmentItems)))
    }

    private fun handleApplyEvent() {
        // Taken from the full list, so a checked department still counts even when the current
        // search hides it.
        val checkedItemIds = departmentItems.mapNotNull {
            if (it.isChecked) {
                it.id
            } else {
                null
            }
        }
        postRouteEvent(DepartmentSelectorRouteEvent.Apply(checkedItemIds))
    }

    private fun handleCheckEvent(event: DepartmentSelectorUIEvent.Check) {
        val itemId = event.itemId
        // -1 stands for the "all departments" item
        if (itemId != -1) {
            val item = departmentItems.firstOrNull { it.id == itemId }
            item?.let {
                it.isChecked = !it.isChecked
            }
        } else {
            // The all-departments row toggles the whole group: if every department is checked, all
            // become unchecked, otherwise all become checked, so 2 of 5 checked gives 5 checked.
            val isAllChecked = departmentItems.all { it.isChecked }
            departmentItems.forEach {
                it.isChecked = !isAllChecked
            }
        }
        postUIState(stateManager.updateItems(composeItems(departmentItems)))
    }

    private fun handleInitEvent(event: DepartmentSelectorUIEvent.Init) {
        // On failure the error is rethrown with an action attached that reruns this handler with
        // the same event.
        launchWithError(onError = { throw it.addAction { handleInitEvent(event) } }) {
            val items = try {
                postUIState(stateManager.createLoadingState(true))
                mapToSelectorItems(
                    departments = interactor.getDepartments(),
                    checkedItemIds = event.checkedItemIds
                )
            } finally {
                // Runs even when getDepartments throws, so the loading indicator is cleared on
                // failure as well.
                postUIState(stateManager.createLoadingState(false))
            }
            departmentItems = items
            postUIState(stateManager.initState(composeItems(items)))
        }
    }

    private fun composeItems(items: List<SelectorItem.Department>): List<SelectorItem> {
        val list = query?.let { filterItems(items, it) } ?: items
        // The all-departments row is shown only when the filter hides nothing, so 5 departments
        // with 3 matches gives just those 3 rows.
        val isItemsTheSame = list.size == items.size
        // The checked state of that row comes from the full list, not the filtered one, and an
        // empty list counts as all checked.
        val allChecked = items.all { it.isChecked }
        val departments = SelectorItem.AllDepartments(allChecked)
        return listOfNotNull(departments.takeIf { isItemsTheSame }) + list
    }

    private fun mapToSelectorItems(
        departments: List<Department>,
        checkedItemIds: List<Int>,
    ): List<SelectorItem.Department> {
        return departments.map {
            SelectorItem.Department(
                id = it.id,
                isChecked = checkedItemIds.contains(it.id),
                name = it.name
            )
        }
    }

    private fun filterItems(
        items: List<SelectorItem.Department>,
        query: String,
    ): List<SelectorItem.Department> {
        return items.filter {
            // Case-insensitive substring match, so an empty query keeps every item and the
            // all-departments row stays visible.
            it.name.toDefaultLowerCase().contains(query.toDefaultLowerCase())
        }
    }
}
