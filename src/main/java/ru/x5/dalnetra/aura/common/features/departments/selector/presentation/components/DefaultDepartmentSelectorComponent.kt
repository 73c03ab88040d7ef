/*
 * Drives a department picker screen: it fetches grouped departments once, filters them by a search
 * query and tracks which department types the user has checked. On first start it collects that
 * single fetch combined with the query flow, so each query change re-filters the loaded groups
 * without fetching again. Check, select-all and search intents update a private selection set and
 * copy it into screen state. CompleteClick passes the selection to onResult, and BackClick routes
 * back.
 */
package ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentMapper
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentTypeMapper
import ru.x5.dalnetra.aura.common.features.departments.selector.domain.model.GroupedDepartments
import ru.x5.dalnetra.aura.common.features.departments.selector.domain.useCase.FetchGroupedDepartmentsUseCase
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components.DepartmentSelectorComponent.Effect
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components.DepartmentSelectorComponent.Intent
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components.DepartmentSelectorComponent.Route
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components.DepartmentSelectorComponent.State
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError

@Deprecated("")
class DefaultDepartmentSelectorComponent(
    componentContext: ComponentContext,
    selectedDepartments: List<UiDepartmentType>,
    onRoute: (route: Route) -> Unit,
    private val onResult: (List<UiDepartmentType>) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
),
    DepartmentSelectorComponent {

    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()
    private val fetchGroupedDepartmentsUseCase by scope.inject<FetchGroupedDepartmentsUseCase>()

    private val searchQueryState = MutableStateFlow("")
    /**
     * Wraps one fetch. shareIn with Lazily starts it at the first collector and never restarts it,
     * so departments are requested at most once per component.
     */
    private val groupedDepartmentsFlow = flow {
        emit(fetchDepartments())
    }.shareIn(
        scope = this@DefaultDepartmentSelectorComponent,
        started = SharingStarted.Lazily
    )

    /**
     * A set, so re-checking a type or selecting all personal departments twice adds no duplicates;
     * the constructor list seeds it.
     */
    private var selectedDepartments: Set<UiDepartmentType> = selectedDepartments.toSet()
    /**
     * Holds personal types from the latest filtered emission, not the full list, so select-all
     * covers only departments matching the current query.
     */
    private var personalDepartments: List<UiDepartmentType> = emptyList()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        // One-time, so the collection below is launched once even if the screen stops and starts
        // again.
        doOnStart(isOneTime = true) { onStart() }
    }

    override fun handleIntent(intent: Intent) = when (intent) {
        Intent.BackClick -> {
            route(Route.Back)
        }

        Intent.CompleteClick -> {
            onResult(selectedDepartments.toList())
        }

        Intent.SelectAllPersonalDepartmentsClick -> {
            onSelectAllPersonalDepartmentsClick()
        }

        is Intent.DepartmentCheckChange -> {
            onDepartmentCheckChange(intent)
        }

        is Intent.SearchQueryChange -> {
            updateState { it.copy(searchQuery = intent.searchQuery) }
            // The state copy is for display, while searchQueryState drives the filtering in
            // onStart.
            searchQueryState.value = intent.searchQuery
        }

        is Intent.SearchActiveChange -> {
            // Opening or closing search clears the query in both places, so the filter falls back
            // to the full list.
            updateState { it.copy(isSearchActive = intent.isActive, searchQuery = "") }
            searchQueryState.value = ""
        }
    }

    private fun onStart() {
        launch {
            // combine re-runs this lambda with the latest fetched groups for every new query;
            // matching ignores case, so the query "MIL" keeps a department named "Milk".
            groupedDepartmentsFlow.combine(searchQueryState) { departments, query ->
                departments.filter { it.name.contains(query, true) || query.isEmpty() }
            }.collect { departments ->
                personalDepartments = departments.personal.map { UiDepartmentTypeMapper(it.type) }

                // Re-sends the current selection with each emission so the screen's checkmarks
                // match the newly filtered lists.
                updateState {
                    it.copy(
                        personalDepartments = departments.personal.map { department ->
                            UiDepartmentMapper(department)
                        },
                        otherDepartments = departments.other.map { department ->
                            UiDepartmentMapper(department)
                        },
                        selectedDepartments = selectedDepartments,
                    )
                }
            }
        }
    }

    private fun onSelectAllPersonalDepartmentsClick() {
        // Set union: with {A} selected and filtered personal [A, B], the selection becomes {A, B}.
        selectedDepartments += personalDepartments
        updateState { it.copy(selectedDepartments = selectedDepartments) }
    }

    private fun onDepartmentCheckChange(intent: Intent.DepartmentCheckChange) {
        selectedDepartments = if (intent.isChecked) {
            selectedDepartments + intent.departmentType
        } else {
            // Removing a type that is not selected leaves the set unchanged.
            selectedDepartments - intent.departmentType
        }
        updateState { it.copy(selectedDepartments = selectedDepartments) }
    }

    private suspend fun fetchDepartments(): GroupedDepartments {
        // Clears any earlier error before the attempt so a stale message is not shown while
        // loading.
        updateState { it.copy(isLoading = true, error = null) }
        val result = runCatching { fetchGroupedDepartmentsUseCase() }
        result.exceptionOrNull()?.let { throwable ->
            updateState { it.copy(isLoading = false, error = UiError(description = throwable.message)) }
        }
        result.onSuccess {
            updateState { it.copy(isLoading = false) }
        }
        // On failure the error is already in state; getOrThrow rethrows it, so the shared flow
        // emits nothing and the collection in onStart ends with that exception.
        return result.getOrThrow()
    }
}
