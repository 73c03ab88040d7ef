/*
 * Keeps a department selection screen in sync: Init seeds the selected ids and starts collecting
 * departments combined with the search query, posting a fresh UI state for every filtered list.
 * Check changes and select-all edit the shared selection set, and each re-renders through the
 * state manager using the last filtered list. Complete hands the selection set to the Close route
 * event, while Back leaves without passing it.
 */
package ru.x5.mrm.department.ui.selector

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.department.domain.DepartmentInteractor
import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.department.ui.selector.model.DepartmentSelectorRouteEvent
import ru.x5.mrm.department.ui.selector.model.DepartmentSelectorUIEvent
import ru.x5.mrm.department.ui.selector.model.DepartmentSelectorUIState

class DepartmentSelectorViewModel :
    BaseScreenViewModel<
        DepartmentSelectorUIEvent,
        DepartmentSelectorUIState,
        DepartmentSelectorRouteEvent,
        DepartmentSelectorStateManager
        >("DEPARTMENT_SELECTOR") {

    // Resolved from the scope only on first use, which here is the first Init.
    private val interactor by lazy {
        scope.get<DepartmentInteractor>()
    }

    override fun initStateManager(): DepartmentSelectorStateManager = scope.get()

    // A set, so checking an already selected id, or select-all hitting ids already chosen, leaves
    // a single entry.
    private val selectedDepartmentIds = mutableSetOf<Int>()
    private val searchQueryState = MutableStateFlow("")
    // Holds the filtered list, not the full one, so later check and select-all renders show only
    // departments matching the current query.
    private var departments = listOf<Department>()
    private var departmentsJob: Job? = null

    override fun handleUIEvent(event: DepartmentSelectorUIEvent) {
        when (event) {
            is DepartmentSelectorUIEvent.BackClick -> {
                postRouteEvent(DepartmentSelectorRouteEvent.Back)
            }
            is DepartmentSelectorUIEvent.CompleteClick -> {
                postRouteEvent(DepartmentSelectorRouteEvent.Close(selectedDepartmentIds))
            }
            is DepartmentSelectorUIEvent.DepartmentCheckChange -> {
                onDepartmentCheckChange(event)
            }
            is DepartmentSelectorUIEvent.Init -> {
                onInit(event)
            }
            is DepartmentSelectorUIEvent.SelectAllUserAssociatedClick -> {
                onSelectAllUserAssociatedClick()
            }
            is DepartmentSelectorUIEvent.SearchQueryChange -> {
                onSearchQueryChange(event)
            }
        }
    }

    private fun onInit(event: DepartmentSelectorUIEvent.Init) {
        selectedDepartmentIds.clear()
        selectedDepartmentIds.addAll(event.selectedDepartmentIds)
        // Cancelling first keeps a repeated Init from leaving two collectors posting states over
        // each other.
        departmentsJob?.cancel()
        departmentsJob = launch {
            interactor.getDepartmentsFlow()
                .combine(searchQueryState) { departments, searchQuery ->
                    departments.filter {
                        // An empty query keeps everything; otherwise a department with a null name
                        // is dropped, e.g. query "ab" keeps "Lab" but not a nameless entry.
                        searchQuery.isEmpty() || it.name?.contains(searchQuery, ignoreCase = true) == true
                    }
                }
                .collect { filteredDepartments ->
                    departments = filteredDepartments
                    postUiState(stateManager.update(departments, selectedDepartmentIds))
                }
        }
    }

    private fun onSearchQueryChange(event: DepartmentSelectorUIEvent.SearchQueryChange) {
        // Setting the value re-runs the combine above with the latest departments, so the list
        // refilters without reloading.
        searchQueryState.value = event.searchQuery
    }

    private fun onDepartmentCheckChange(event: DepartmentSelectorUIEvent.DepartmentCheckChange) {
        if (event.isChecked) {
            selectedDepartmentIds.add(event.departmentId)
        } else {
            selectedDepartmentIds.remove(event.departmentId)
        }
        postUiState(stateManager.update(departments, selectedDepartmentIds))
    }

    private fun onSelectAllUserAssociatedClick() {
        launch {
            // Only user-associated departments visible under the current search are added; ones
            // filtered out by the query stay unselected.
            selectedDepartmentIds.addAll(departments.filter { it.isUserAssociated == true }.map { it.id })
            postUiState(stateManager.update(departments, selectedDepartmentIds))
        }
    }
}
