/*
 * Shows a list of departments that can be filtered by a search text coming from outside and from
 * which one department is picked and returned to the caller. Each time the component starts, it
 * posts Init, which loads every department through the use case, and it subscribes again to the
 * search flow, turning each query into a Search intent. Filtering always runs over the cached full
 * list, and the latest query is kept so that it can be applied again once loading finishes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Department
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.GetAllDepartmentsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department.DepartmentsComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department.DepartmentsComponent.Route

internal class DefaultDepartmentsComponent(
    componentContext: ComponentContext,
    searchQuery: Flow<String>,
    onRoute: (DepartmentsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<DepartmentsComponent.Intent, DepartmentsComponent.State, UiEffect, DepartmentsComponent.Route>(
    componentContext = componentContext,
    initialState = DepartmentsComponent.State(),
    onRoute = onRoute,
), DepartmentsComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val getAllDepartmentsUseCase: GetAllDepartmentsUseCase by inject()

    /**
     * Full, unfiltered list from the last successful load; the state only ever holds a filtered
     * view of it.
     */
    private var departments = listOf<Department>()

    /**
     * Kept so that a query that arrives before loading finishes, while the list is still empty, is
     * applied again after the data arrives.
     */
    private var lastSearchQuery = ""

    private var searchQueryJob: Job? = null

    init {
        doOnStart {
            postIntent(Intent.Init)

            // doOnStart runs on every start, so the previous collection is cancelled first to
            // avoid duplicate Search intents.
            searchQueryJob?.cancel()
            searchQueryJob = searchQuery
                .map { Intent.Search(it) }
                .onEach(::postIntent)
                .launchIn(this)
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Init -> handleInit()
            is Intent.Search -> onSearchDepartments(intent.query)
            is Intent.SelectDepartment -> route(Route.BackWithResult(intent.department))
        }
    }

    private fun handleInit() {
        launch {
            val result = try {
                updateState { it.copy(isLoading = true) }
                // The list is fetched again on every start, replacing the cached one.
                departments = getAllDepartmentsUseCase()
                onSearchDepartments(lastSearchQuery)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Cancellation of the coroutine itself must not be swallowed
                if (e is CancellationException) {
                    // Rethrows only if this coroutine itself was cancelled; a
                    // CancellationException from the use case alone is reported like any other
                    // failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            result.exceptionOrNull()?.let {
                postMessage(SnackbarMessage(it.message))
            }
            // Runs after both success and failure, so the loading flag is always cleared.
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun onSearchDepartments(searchQuery: String) {
        lastSearchQuery = searchQuery
        // Matching is case-insensitive and by substring, so the query "bak" keeps "Bakery"; an
        // empty query keeps every department.
        val foundDepartments = departments.filter {
            searchQuery.isEmpty() || it.name.contains(
                other = searchQuery,
                ignoreCase = true
            )
        }
        updateState { it.copy(departments = foundDepartments) }
    }
}
