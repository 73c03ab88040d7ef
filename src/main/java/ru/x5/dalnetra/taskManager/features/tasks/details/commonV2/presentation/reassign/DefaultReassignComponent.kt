/*
 * Runs a screen for reassigning a task to an employee of the current store. An employee picker
 * controller loads and filters the employees. After the first start, its list and filter flows are
 * copied into the screen state, while a separate collector reports load outcomes to analytics from
 * construction on. Intents change the selected employee or the search query. Finishing calls the
 * reassign use case with the chosen id, then passes that id to onResult and dismisses, or hides
 * the loader and shows an alert.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign

import evmebex.features.tasks.details.commonv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__error_text
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__ok

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.EmployeePickerController
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.analytics.ReassignAnalytics
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * Screen component for reassigning a task to another employee of the current store.
 */
internal class DefaultReassignComponent(
    componentContext: ComponentContext,
    val taskId: String,
    val screenName: Screen,
    val assignedEmployeeIdParam: Long? = null,
    onRoute: (ReassignComponent.Route) -> Unit,
    private val onDismissed: () -> Unit,
    private val onResult: (Long) -> Unit,
) : ReassignComponent, DefaultScreenMviComponent<
        ReassignComponent.Intent,
        ReassignComponent.State,
        ReassignComponent.Effect,
        ReassignComponent.Route>(
    componentContext = componentContext,
    initialState = ReassignComponent.State(
        assignedExecutorId = assignedEmployeeIdParam,
        newAssignedExecutorId = assignedEmployeeIdParam,
    ),
    onRoute = onRoute
) {
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Records screen lifecycle telemetry under this component's runtime class.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * The analytics instance is resolved with screenName as its parameter.
     */
    private val reassignAnalytics: ReassignAnalytics by inject { parametersOf(screenName) }

    private val fetchEmployeesUseCase: FetchCurrentStoreEmployeesUseCase by scope.inject()

    private val taskReassignUseCase: TaskReassignUseCase by scope.inject()

    /**
     * The controller uses this component as its coroutine scope for its work.
     */
    internal val employeePickerController = EmployeePickerController(
        fetchEmployeesUseCase = fetchEmployeesUseCase,
        coroutineScope = this,
    )

    /**
     * Set after the first Success state is reported; cleared on retry so the next load is reported
     * too.
     */
    private var contentReadyTracked = false
    /**
     * Same as contentReadyTracked, but for Error states.
     */
    private var contentFailedTracked = false
    /**
     * Never cleared, so search usage is reported at most once for the component's lifetime.
     */
    private var searchTracked = false

    /**
     * Must come after the employeePickerController declaration, because properties and init blocks
     * run in declaration order and this block uses the controller.
     */
    init {
        setupLifecycleAnalyticEvents(reassignAnalytics)

        // Launched at construction rather than on start, so analytics also sees states emitted
        // before the one-time start block runs.
        launch {
            // Observe employees list state for analytics
            employeePickerController.employeesListState.collect { state ->
                trackEmployeesListState(state)
            }
        }

        // isOneTime = true means the mirroring collectors and the first fetch happen only on the
        // first start, not on every return to the started state.
        doOnStart(isOneTime = true) {
            launch {
                employeePickerController.employeesListState.collect {
                    updateStateBy { vmState -> vmState.copy(employeesListState = it) }
                }
            }

            launch {
                employeePickerController.filterState.collect {
                    updateStateBy { vmState -> vmState.copy(reassignEmployeeFilter = it) }
                }
            }

            // Later loads only come from handleRetryClick.
            employeePickerController.fetchEmployees()
        }
    }

    override fun handleIntent(intent: ReassignComponent.Intent) {
        when (intent) {
            is ReassignComponent.Intent.EmployeeClick -> handleEmployeeClick(intent.uiEmployee)
            is ReassignComponent.Intent.SearchQueryChanged -> handleSearchQueryChanged(intent.searchQuery)
            ReassignComponent.Intent.FinishButtonClick -> handleFinishButtonClick()
            ReassignComponent.Intent.Dismissed -> handleDismissed()
            ReassignComponent.Intent.RetryClick -> handleRetryClick()
        }
    }

    private fun handleRetryClick() {
        reassignAnalytics.retryClicked()
        // Reset tracking flags so new load can be tracked
        contentReadyTracked = false
        contentFailedTracked = false
        employeePickerController.fetchEmployees()
    }

    private fun handleDismissed() {
        onDismissed()
    }

    private fun handleFinishButtonClick() {
        // Based on the id given at creation, not on the current selection.
        val hasAssignee = assignedEmployeeIdParam != null
        reassignAnalytics.reassignButtonClicked(hasAssignee)

        // With no chosen id (created with a null assignee and nothing clicked), no loader is shown
        // and no request is made, though the click was already reported.
        state.value.newAssignedExecutorId?.let { taskExecutorId ->
            updateStateBy { it.copy(fullScreenLoader = true) }

            launch {
                val result = try {
                    taskReassignUseCase(taskId, taskExecutorId)
                    Result.success(Unit)
                } catch (throwable: Throwable) {
                    // Every failure is logged, including cancellation, before it is classified.
                    Logger.e(messageString = "", throwable = throwable)
                    // Rethrow cancellation of the surrounding coroutine
                    if (throwable is CancellationException) {
                        // Throws only if this coroutine's own job is cancelled, so real
                        // cancellation propagates. A CancellationException from the use case while
                        // the job is still active falls through and is treated as an ordinary
                        // failure.
                        coroutineContext.ensureActive()
                    }
                    Result.failure(throwable)
                }
                result
                    .onFailure { throwable ->
                        updateStateBy { it.copy(fullScreenLoader = false) }
                        reassignAnalytics.reassignFailed(throwable, hasAssignee)
                        showUniversalErrorSnackBar()
                    }
                    .onSuccess {
                        reassignAnalytics.reassignSucceeded(hasAssignee)
                        // The result is delivered before dismissal.
                        onResult(taskExecutorId)
                        onDismissed()
                    }
            }
        }
    }

    private fun handleSearchQueryChanged(searchQuery: String) {
        if (!searchTracked && searchQuery.isNotBlank()) {
            searchTracked = true
            reassignAnalytics.searchUsed()
        }
        employeePickerController.setSearchQuery(searchQuery)
    }

    private fun handleEmployeeClick(uiEmployee: UiEmployee) {
        reassignAnalytics.employeeClicked()
        updateStateBy {
            val employeeId = uiEmployee.id
            val assignedExecutorId = it.assignedExecutorId
            it.copy(
                checkedEmployeeId = uiEmployee.id,
                selectionChanged = assignedExecutorId == null || employeeId != assignedExecutorId,
                newAssignedExecutorId = uiEmployee.id,
            )
        }
    }

    /**
     * нужна нормальная обработка исключений
     */
    @Deprecated("нужна нормальная обработка исключений")
    private fun showUniversalErrorSnackBar() {
        // Launched because getString is a suspending call.
        launch {
            val messageDialog = DialogConfig.Alert(
                message = getString(Res.string.features_task_manager_tasks_common_v2__error_text),
                buttonText = getString(Res.string.features_task_manager_tasks_common_v2__ok),
            )
            showDialog(Dialog.Alert(messageDialog))
        }
    }

    /**
     * Reports the result of loading the employee list to analytics, once per load.
     */
    private fun trackEmployeesListState(listState: DataState<List<UiEmployee>>) {
        // For example, the first Success with 12 employees reports employeesLoaded(12); later
        // Success states are not reported until a retry clears the flag. Other states, such as
        // loading, are ignored.
        when (listState) {
            is DataState.Success -> {
                if (!contentReadyTracked) {
                    contentReadyTracked = true
                    reassignAnalytics.employeesLoaded(listState.data.size)
                }
            }
            is DataState.Error -> {
                if (!contentFailedTracked) {
                    contentFailedTracked = true
                    reassignAnalytics.employeesLoadFailed(listState.e)
                }
            }
            else -> Unit
        }
    }
}
