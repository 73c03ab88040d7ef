/*
 * Runs an employee picker screen. It links an EmployeePickerController to the screen state, turns
 * user intents into controller calls or state changes, and returns the picked employee id through
 * onResult. One collector on the controller's list flow sends analytics from init. Two more
 * collectors, which copy the list and the filter into state, start on the first start, together
 * with the first fetch. Flags make load success, load failure and the first search each get
 * reported once, and a retry clears the two load flags.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker

import evmebex.features.tasks.details.commonv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__error_text
import evmebex.features.tasks.details.commonv2.presentation.generated.resources.features_task_manager_tasks_common_v2__ok
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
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
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.analytics.EmployeePickerAnalytics
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * Both the current and the pending assignee start as assignedEmployeeIdParam. When that is null,
 * Finish does nothing until an employee is clicked.
 */
internal class DefaultEmployeePickerComponent(
    componentContext: ComponentContext,
    private val screenName: Screen,
    assignedEmployeeIdParam: Long? = null,
    private val onDismissed: () -> Unit,
    private val onResult: (Long) -> Unit,
) : DefaultScreenMviComponent<EmployeePickerComponent.Intent, EmployeePickerComponent.State, EmployeePickerComponent.Effect, EmployeePickerComponent.Route>(
    componentContext,
    EmployeePickerComponent.State(
        assignedExecutorId = assignedEmployeeIdParam,
        newAssignedExecutorId = assignedEmployeeIdParam
    ),
    {},
),
    EmployeePickerComponent {

    // Set on the first Success so employeesLoaded is sent once per load cycle. The failure flag
    // below works the same way for errors, and handleRetryClick clears both.
    private var contentReadyTracked = false
    private var contentFailedTracked = false
    // Never reset, so searchUsed is sent at most once for the life of this component.
    private var searchTracked = false

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // The recorder is handed over as a lambda, so the lazily injected property is read only
        // when the observer calls it.
        observeScreenLifecycle(componentContext, this::class) { screenTelemetry }
    }

    private val employeePickerAnalytics: EmployeePickerAnalytics by inject { parametersOf(screenName) }

    private val fetchEmployeesUseCase: FetchCurrentStoreEmployeesUseCase by scope.inject()

    // Property initializers run top to bottom, so the fetchEmployeesUseCase delegate already
    // exists when the controller is built here.
    private val employeePickerController = EmployeePickerController(
        fetchEmployeesUseCase,
        this,
    )

    init {
        setupLifecycleAnalyticEvents(employeePickerAnalytics)
        // This collector is launched in init, not on start, so analytics see list states apart
        // from the one-time start block that copies them into state.
        launch {
            employeePickerController.employeesListState
                .collect { listState ->
                    trackEmployeesListState(listState)
                }
        }
        // One-time, so the collectors are launched and the list is fetched only on the first start
        // rather than piling up on every start.
        lifecycle.doOnStart(isOneTime = true) {
            launch {
                employeePickerController.employeesListState
                    .collect { listState ->
                        updateStateBy { state ->
                            state.copy(employeesListState = listState)
                        }
                    }
            }
            launch {
                employeePickerController.filterState
                    .collect { filter ->
                        updateStateBy { state ->
                            state.copy(reassignEmployeeFilter = filter)
                        }
                    }
            }
            // This is the only automatic fetch. Any later fetch comes from handleRetryClick.
            employeePickerController.fetchEmployees()
        }
    }

    override fun handleIntent(intent: EmployeePickerComponent.Intent) {
        when (intent) {
            is EmployeePickerComponent.Intent.EmployeeClick -> handleEmployeeClick(intent.uiEmployee)
            EmployeePickerComponent.Intent.OnlyOnShiftFilterClick -> handleOnlyOnShiftFilterClick()
            is EmployeePickerComponent.Intent.SearchQueryChanged -> handleSearchQueryChanged(intent.searchQuery)
            EmployeePickerComponent.Intent.FinishButtonClick -> handleFinishButtonClick()
            EmployeePickerComponent.Intent.Dismissed -> handleDismissed()
            EmployeePickerComponent.Intent.RetryClick -> handleRetryClick()
        }
    }

    private fun trackEmployeesListState(listState: DataState<List<UiEmployee>>) {
        when (listState) {
            is DataState.Success -> {
                // For example, a first Success with 12 employees sends employeesLoaded(12). Later
                // Success values are ignored until a retry clears the flag.
                if (!contentReadyTracked) {
                    contentReadyTracked = true
                    employeePickerAnalytics.employeesLoaded(listState.data.size)
                }
            }
            is DataState.Error -> {
                if (!contentFailedTracked) {
                    contentFailedTracked = true
                    employeePickerAnalytics.employeesLoadFailed(listState.e)
                }
            }
            else -> Unit
        }
    }

    private fun handleRetryClick() {
        employeePickerAnalytics.retryClicked()
        // Both flags are cleared so the outcome of the new fetch is reported again, whether it
        // succeeds or fails.
        contentReadyTracked = false
        contentFailedTracked = false
        employeePickerController.fetchEmployees()
    }

    private fun handleDismissed() {
        onDismissed.invoke()
    }

    private fun handleFinishButtonClick() {
        employeePickerAnalytics.applyClicked()
        // With no pending id, only the apply click is logged. No loader is shown and onResult is
        // not called.
        val newAssignedExecutorId = state.value.newAssignedExecutorId ?: return
        // The loader is turned on before the result is handed over. This component never turns it
        // off again.
        updateStateBy { state ->
            state.copy(fullScreenLoader = true)
        }
        onResult.invoke(newAssignedExecutorId)
    }

    private fun handleSearchQueryChanged(searchQuery: String) {
        // A blank query such as spaces only does not count as using search, so the flag stays
        // unset until real text is typed.
        if (!searchTracked && searchQuery.isNotBlank()) {
            searchTracked = true
            employeePickerAnalytics.searchUsed()
        }
        employeePickerController.setSearchQuery(searchQuery)
    }

    private fun handleEmployeeClick(uiEmployee: UiEmployee) {
        employeePickerAnalytics.employeeClicked()
        // selectionChanged compares the click with the original assignee. For example, if the
        // assignee is 5, clicking 7 gives true and clicking 5 again gives false.
        updateStateBy { state ->
            state.copy(
                newAssignedExecutorId = uiEmployee.id,
                selectionChanged = uiEmployee.id != state.assignedExecutorId,
                checkedEmployeeId = uiEmployee.id,
            )
        }
    }

    private fun handleOnlyOnShiftFilterClick() {
        // The value is read before the toggle, so this logs the state the filter is about to take.
        // If onlyOnShift is false now, true is reported.
        employeePickerAnalytics.onlyOnShiftFilterClicked(
            !employeePickerController.filterState.value.onlyOnShift
        )
        employeePickerController.toggleOnlyOnShift()
    }

    @Deprecated("нужна нормальная обработка исключений")
    private fun showUniversalErrorSnackBar() {
        // getString suspends, so the alert text is loaded inside a coroutine before the dialog is
        // shown.
        launch {
            showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        message = getString(Res.string.features_task_manager_tasks_common_v2__error_text),
                        buttonText = getString(Res.string.features_task_manager_tasks_common_v2__ok),
                    )
                )
            )
        }
    }
}
