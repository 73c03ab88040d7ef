/*
 * Loads the current store's employees on request, converts them to UI models, and publishes the
 * filtered list as a loading, success or error state. The init block starts one long-lived
 * pipeline: each non-null employee list is mapped, combined with the current filter, and written
 * to employeesListState. fetchEmployees must be called to fill employeesFlow; until then the state
 * stays Loading. Changes to the search query or the on-shift toggle only update filterFlow, so the
 * pipeline filters the last loaded list again without fetching.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployeeShiftType
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.ReassignEmployeeFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.mapper.toUiEmployee
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asErrorState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

class EmployeePickerController(
    private val fetchEmployeesUseCase: FetchCurrentStoreEmployeesUseCase,
    private val coroutineScope: CoroutineScope,
    initialFilter: ReassignEmployeeFilter = ReassignEmployeeFilter(),
) {
    /**
     * Null means there is no usable list, either before the first fetch or after a failed one;
     * filterNotNull in the pipeline skips it.
     */
    private val employeesFlow = MutableStateFlow<List<Employee>?>(null)

    private val filterFlow = MutableStateFlow(initialFilter)

    private val _employeesListState: MutableStateFlow<DataState<List<UiEmployee>>> =
        MutableStateFlow(DataState.Loading())
    val employeesListState: StateFlow<DataState<List<UiEmployee>>> = _employeesListState
    val filterState: StateFlow<ReassignEmployeeFilter> = filterFlow

    init {
        // Runs as long as coroutineScope is active; any exception from mapping or filtering ends
        // the collection and leaves an error state.
        coroutineScope.launch {
            employeesFlow
                .filterNotNull()
                .mapToUiEmployee()
                .combineFilters()
                .catch { _employeesListState.value = it.asErrorState() }
                .collect { _employeesListState.value = it.asSuccessState() }
        }
    }

    fun fetchEmployees() {
        coroutineScope.launch {
            runCatching {
                fetchEmployeesUseCase()
            }.onFailure { error ->
                Logger.e("", error)
                // A cancelled coroutine must not continue as a plain failure
                if (error is CancellationException) ensureActive()
                _employeesListState.value = error.asErrorState()
                // Going through null makes a later successful fetch always emit, even when it
                // returns a list equal to the previous one; StateFlow would otherwise drop the
                // equal value and the error state would stay.
                employeesFlow.value = null
            }.onSuccess { employees ->
                employeesFlow.update { employees }
            }
        }
    }

    fun setSearchQuery(searchQuery: String) {
        filterFlow.update { it.copy(searchQuery = searchQuery) }
    }

    fun toggleOnlyOnShift() {
        filterFlow.update { it.copy(onlyOnShift = !it.onlyOnShift) }
    }

    /**
     * filterFlow always holds a value, so each new list is filtered at once, and each filter
     * change re-filters the latest list.
     */
    private fun Flow<List<UiEmployee>>.combineFilters() = combine(filterFlow) { employees, filter ->
        employees.filterByEmployeeFilter(filter)
    }

    private fun Flow<List<Employee>>.mapToUiEmployee(): Flow<List<UiEmployee>> {
        // Runs once, while the chain is built in init, not on each emission; it keeps any data
        // already shown inside the Loading state.
        _employeesListState.update { DataState.Loading(it.dataOrNull()) }
        return this.map { it.toListUiEmployee() }
    }

    private fun List<UiEmployee>.filterByEmployeeFilter(filter: ReassignEmployeeFilter): List<UiEmployee> {
        // Shift filtering runs first, then the search runs on what remains.
        return this.filterByOnlyOnShift(filter.onlyOnShift).filterBySearchQuery(filter.searchQuery)
    }

    private fun List<UiEmployee>.filterByOnlyOnShift(showOnlyOnShift: Boolean): List<UiEmployee> {
        return if (showOnlyOnShift) this.filter { employee -> employee.shiftType == UiEmployeeShiftType.ACTIVE } else this
    }

    private fun List<UiEmployee>.filterBySearchQuery(searchQuery: String): List<UiEmployee> {
        return if (searchQuery.isNotBlank()) {
            // The match is a case-insensitive substring test, so the query "BC" matches the
            // fullName "Abc Def". Employees with a null fullName are dropped whenever the query is
            // not blank; a blank query such as "  " keeps every employee.
            filter { employee -> employee.fullName?.lowercase()?.contains(searchQuery.lowercase()) == true }
        } else {
            this
        }
    }

    private fun List<Employee>.toListUiEmployee(): List<UiEmployee> {
        return this.map { it.toUiEmployee() }
    }
}
