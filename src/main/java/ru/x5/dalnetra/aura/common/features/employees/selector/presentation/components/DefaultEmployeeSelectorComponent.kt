/*
 * Shows employees grouped by department, lets the user pick them in single or multi mode, and
 * hands the chosen ids to onResult. On the first start, onStart combines a one-shot fetch of
 * departments with the search query, maps and filters the result off the main thread, and passes
 * each filtered list to update. Checkbox intents change the selected set and call update again
 * with the last filtered list. update keeps both in fields, splits employees into selected and
 * unselected on Default, and writes the state on Main only if no newer update has replaced them.
 */
package ru.x5.dalnetra.aura.common.features.employees.selector.presentation.components

import androidx.compose.runtime.toMutableStateList
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentMapper
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.mapper.UiEmployeeMapper
import ru.x5.dalnetra.aura.common.features.employees.selector.domain.model.DepartmentWithEmployees
import ru.x5.dalnetra.aura.common.features.employees.selector.domain.useCase.FetchDepartmentsWithEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.components.EmployeeSelectorComponent.Effect
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.components.EmployeeSelectorComponent.Intent
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.components.EmployeeSelectorComponent.Route
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.components.EmployeeSelectorComponent.State
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.model.UiDepartmentWithEmployees
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError

@Deprecated("")
class DefaultEmployeeSelectorComponent constructor(
    componentContext: ComponentContext,
    onRoute: (EmployeeSelectorComponent.Route) -> Unit,
    @Deprecated("")
    private val isMultiMode: Boolean,
    internal val defaultIds: List<Long>,
    private val onResult: (List<Long>) -> Unit
) : EmployeeSelectorComponent,
    DefaultScreenMviComponent<Intent, State, Effect, Route>(
        componentContext = componentContext,
        initialState = State(),
        onRoute = onRoute,
    ) {

    /**
     * Injected through Koin and used once in the init block below to record this screen's
     * lifecycle.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * Resolved from scope on first use, which is when the shared flow first runs
     * fetchDepartmentsWithEmployees.
     */
    private val fetchDepartmentsWithEmployeesUseCase: FetchDepartmentsWithEmployeesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<FetchDepartmentsWithEmployeesUseCase>()
    }
    /**
     * Each new value makes combine in onStart map and filter the already fetched list again,
     * without a new fetch.
     */
    private val searchQueryState: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * With SharingStarted.Lazily, the fetch starts when the collector in onStart subscribes, and
     * the single list it emits is what combine reuses for every later query.
     */
    private val departmentsWithEmployeesFlow: Flow<List<DepartmentWithEmployees>> =
        flow { emit(fetchDepartmentsWithEmployees()) }.shareIn(this, SharingStarted.Lazily)

    /**
     * Starts from defaultIds and can hold several ids even in single mode, where
     * getSelectedEmployeeIds trims it.
     */
    internal var selectedEmployeeIds: Set<Long> = defaultIds.toSet()

    // In single mode only the first selected id counts. Its JVM name differs from the property
    // getter of selectedEmployeeIds, which has the same signature.
    @JvmName("getSelectedEmployeeIdsForMode")
    internal fun getSelectedEmployeeIds(): Set<Long> {
        // take(1) keeps the first id in the set's iteration order, so defaultIds [7, 3] gives {7}
        // in single mode.
        return if (!isMultiMode) selectedEmployeeIds.take(1).toSet() else selectedEmployeeIds
    }

    /**
     * Holds the last filtered list given to update, so checkbox changes keep the current search
     * filter without a refetch; update also compares it by identity.
     */
    internal var departmentsWithEmployees: List<UiDepartmentWithEmployees> = emptyList()


    init {
        // isOneTime = true runs onStart on the first start only, so a later restart does not add a
        // second collector.
        lifecycle.doOnStart(isOneTime = true) {
            onStart()
        }
    }


    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> handleBackClick()

            Intent.CompleteClick -> handleCompleteClick()

            is Intent.EmployeeCheckChange -> handleEmployeeCheckChange(intent)

            is Intent.SearchQueryChange -> {
                updateState { state -> state.copy(searchQuery = intent.query) }
                // The state shows the text at once; the flow value triggers the refiltering.
                searchQueryState.value = intent.query
            }

            is Intent.SearchActiveChange -> {
                // Toggling search clears the query in both the state and the flow, so the
                // unfiltered list comes back.
                updateState { state -> state.copy(isSearchActive = intent.isActive, searchQuery = "") }
                searchQueryState.value = ""
            }
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleCompleteClick() {
        onResult(getSelectedEmployeeIds().toList())
    }

    private fun handleEmployeeCheckChange(intent: Intent.EmployeeCheckChange) {
        // In multi mode, checking 5 with {1, 2} gives {1, 2, 5}. In single mode it gives {5}, and
        // unchecking clears everything.
        val updatedSelectedIds = if (isMultiMode) {
            if (intent.isChecked) {
                getSelectedEmployeeIds() + intent.employeeId
            } else {
                getSelectedEmployeeIds() - intent.employeeId
            }
        } else {
            if (intent.isChecked) {
                setOf(intent.employeeId)
            } else {
                emptySet()
            }
        }

        // Assigned before launch so that the staleness check in update compares against the newest
        // selection.
        selectedEmployeeIds = updatedSelectedIds
        launch {
            // Passes the stored filtered list, so the current search filter stays applied.
            update(updatedSelectedIds, departmentsWithEmployees)
        }
    }

    internal fun onStart() {
        launch {
            combine(departmentsWithEmployeesFlow, searchQueryState) { departmentsWithEmployees, query ->
                withContext(Dispatchers.Default) {
                    // Mapping and filtering run on Dispatchers.Default; the collector below then
                    // calls update.
                    val uiDepartmentsWithEmployees = departmentsWithEmployees.map { departmentWithEmployees ->
                        UiDepartmentWithEmployees(
                            department = departmentWithEmployees.department?.let { UiDepartmentMapper(it) },
                            employees = departmentWithEmployees.employees.map { UiEmployeeMapper(it) }
                        )
                    }
                    filterEmployeesByQuery(uiDepartmentsWithEmployees, query)
                }
            }.collect { departmentsWithEmployees ->
                update(getSelectedEmployeeIds(), departmentsWithEmployees)
            }
        }
    }

    private suspend fun fetchDepartmentsWithEmployees(): List<DepartmentWithEmployees> {
        // Turns loading on and clears any earlier error before the use case runs.
        updateState { state -> state.copy(isLoading = true, error = null) }

        // The failure is caught first, so the error state is set before it is rethrown below.
        val result = runCatching { fetchDepartmentsWithEmployeesUseCase() }
        result.exceptionOrNull()?.let { error ->
            updateState { prevState ->
                prevState.copy(
                    isLoading = false,
                    error = UiError(description = error.message)
                )
            }
        }

        if(result.isSuccess) {
            updateState { prevState ->
                prevState.copy(isLoading = false)
            }
        }


        // On failure this rethrows the caught exception into the flow; on success it returns the
        // list.
        return result.getOrThrow()
    }

    internal fun filterEmployeesByQuery(
        departmentsWithEmployees: List<UiDepartmentWithEmployees>,
        query: String
    ): List<UiDepartmentWithEmployees> {
        // Match is a case-insensitive substring of fullName, so "iva" keeps "Ivanov". Employees
        // with a null fullName never match, an empty query keeps every other employee, and
        // departments left with no employees are dropped.
        return departmentsWithEmployees.map { departmentWithEmployee ->
            departmentWithEmployee.copy(
                employees = departmentWithEmployee.employees.filter { employee ->
                    employee.fullName?.contains(query, ignoreCase = true) ?: false
                }
            )
        }.filter { departmentWithEmployee ->
            departmentWithEmployee.employees.isNotEmpty()
        }
    }

    internal fun update(
        updatedSelectedIds: Set<Long>,
        departmentsWithEmployees: List<UiDepartmentWithEmployees>
    ) {
        selectedEmployeeIds = updatedSelectedIds
        this.departmentsWithEmployees = departmentsWithEmployees
        launch(Dispatchers.Default) {
            // The selected list is flat, and distinctBy keeps one entry for an employee listed
            // under several departments.
            val (selectedEmployees, _) = departmentsWithEmployees
                .flatMap { it.employees }
                .distinctBy { it.id }
                .partition { it.id in updatedSelectedIds }

            // Unselected employees stay grouped by department; a department whose employees are
            // all selected disappears.
            val unselectedWithDepartments = departmentsWithEmployees
                .map { dept -> UiDepartmentWithEmployees(dept.department, dept.employees.filter { it.id !in updatedSelectedIds }) }
                .filter { it.employees.isNotEmpty() }

            // The state is written on Main once the work done off the main thread is finished,
            // unless a later update has replaced the fields meanwhile.
            withContext(Dispatchers.Main) {
                // The list is compared by identity, so a newer list with equal contents still
                // counts as a replacement.
                if (selectedEmployeeIds != updatedSelectedIds ||
                    this@DefaultEmployeeSelectorComponent.departmentsWithEmployees !== departmentsWithEmployees
                ) return@withContext

                updateState { state ->
                    state.copy(
                        unselectedEmployees = unselectedWithDepartments.toMutableStateList(),
                        selectedEmployees = selectedEmployees.toMutableStateList(),
                        isSaveButtonEnabled = defaultIds.toSet() != updatedSelectedIds && updatedSelectedIds.isNotEmpty()
                    )
                }
            }
        }
    }
}
