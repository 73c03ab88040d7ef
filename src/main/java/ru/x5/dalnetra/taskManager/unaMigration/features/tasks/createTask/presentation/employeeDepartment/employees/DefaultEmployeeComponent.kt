/*
 * Drives an employee-picker screen: each lifecycle start posts an Init intent and forwards every
 * emitted search query as a Search intent. Init loads all employees through the use case into a
 * cached list and then reapplies the last query. Search filters that cache by full name and pushes
 * the matches into state. Selecting an employee routes back with it as the result. The cache and
 * the last query are shared between loading and searching, so a query that arrives before loading
 * finishes is replayed afterwards.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFIO
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.GetAllEmployeeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees.EmployeesComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees.EmployeesComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees.EmployeesComponent.State

internal class DefaultEmployeeComponent(
    componentContext: ComponentContext,
    searchQuery: Flow<String>,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, UiEffect, Route>(
    componentContext,
    State(),
    onRoute,
), EmployeesComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Screen lifecycle tracing is attached to this component's context as soon as it is built.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val getAllEmployeeUseCase: GetAllEmployeeUseCase by inject()
    /**
     * Stays empty until a load succeeds, so searches made before then publish an empty list.
     */
    private var employees: List<Employee> = emptyList()

    private var lastSearchQuery = ""

    init {
        // The job lives outside the start callback so that a restart cancels the previous query
        // collection; without this, each stop and start would add another collector and post
        // duplicate Search intents.
        var searchJob: Job? = null
        lifecycle.doOnStart {
            postIntent(Intent.Init)

            searchJob?.cancel()
            searchJob = searchQuery
                .map { Intent.Search(it) }
                .onEach(::postIntent)
                .launchIn(this)
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Init -> handleInit()
            is Intent.Search -> onSearchEmployees(intent.query)
            is Intent.SelectEmployee -> Route.BackWithResult(intent.employee)
                .let(::route)
        }
    }

    private fun handleInit() {
        launch {
            updateState { it.copy(isLoading = true) }
            kotlin
                .runCatching {
                    getAllEmployeeUseCase()
                        .also {
                            employees = it
                            // Reapplies the stored query so the freshly loaded list is filtered by
                            // whatever the user typed while loading.
                            onSearchEmployees(lastSearchQuery)
                        }
                }
                .onFailure {
                    Logger.e("", it)
                    // A cancelled coroutine must stop here instead of reporting the error
                    if (it is CancellationException) {
                        currentCoroutineContext().ensureActive()
                    }
                    postMessage(SnackbarMessage(it.message))
                }
            // Reached after success or a reported failure because runCatching absorbs the error; a
            // cancellation leaves at ensureActive and skips this.
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun onSearchEmployees(searchQuery: String) {
        // Stored even when nothing is loaded yet, so handleInit can replay it.
        lastSearchQuery = searchQuery
        employees.filter {
            // An empty query keeps every employee; otherwise the match ignores case, so "ann"
            // matches a full name containing "Ann", and a null full name is treated as empty.
            searchQuery.isEmpty() ||
                (generateFullFIO(it.firstName, it.lastName, it.middleName) ?: "").contains(searchQuery, true)
        }.let {
            updateState { state -> state.copy(employees = it) }
        }
    }
}
